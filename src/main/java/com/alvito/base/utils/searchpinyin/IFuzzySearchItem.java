package com.alvito.base.utils.searchpinyin;

import java.util.List;

/**
 * 使用方scan集合的item必须实现该头
 */
public interface IFuzzySearchItem {

    /**
     * 如果使用了FuzzySearch，scan的对象必须返回以下字段
     *
     * @return 需要scan的原始键
     */
    String getSourceKey();

    /**
     * 如果使用了FuzzySearch，scan这个对象的拼音应该通过写
     *
     * @see com.alvito.base.utils.searchpinyin.PinYinUtils#getPinYin(String)
     */
    String getPinyin();

    /**
     * @return 如果有多音字，可以在这里，格式参照上一个回调
     */
    List<String> getFuzzyKey();
}
