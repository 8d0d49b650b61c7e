// Stand-in for ViewPagerIndicator's IIndicator (com.zhpan.indicator.base): what a banner or pager
// tells its indicator: how many pages there are and which one is showing.
package com.zhpan.indicator.base;

public interface IIndicator {

    void setPageSize(int pageSize);

    void onPageSelected(int position);
}
