// Stand-in for Matisse's ImageEngine: the thumbnail loader a picker grid would use. The stand-in
// picker is the system's own, which draws its own thumbnails, so the engine is only carried along.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
