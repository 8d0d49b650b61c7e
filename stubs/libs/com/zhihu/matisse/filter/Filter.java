// Stand-in for Matisse's Filter: base class of selection filters added with addFilter. The system
// picker used by the stand-in applies no custom filter, so filters are only carried along.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
