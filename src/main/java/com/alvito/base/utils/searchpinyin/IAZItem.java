package com.alvito.base.utils.searchpinyin;

/**
 * 使用方scan集合的item必须实现该头
 */
public interface IAZItem {
    /**
     * 若使用排序功能，scan元素必须实现此方法
     *
     * @return 元素的排序键
     */
    String getSortLetters();
}
