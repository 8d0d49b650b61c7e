package com.alvito.base.utils.searchpinyin;

import java.util.List;

/**
 * 模糊搜索的自定义规则
 */
public interface IFuzzySearchRule {

    /**
     * 返回是否符合搜索要求
     *
     * @param searchSequence 搜索键
     * @param orginKey       item原始键
     * @param pinyin         item汉字的拼音
     * @param fuzzyKey       item汉字的多音字集合
     * @return true or false
     */
    boolean accept(CharSequence searchSequence, String orginKey, String pinyin, List<String> fuzzyKey);

}
