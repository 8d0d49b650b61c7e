/*
 * Strategy that decides whether a query matches an item's name, pinyin and fuzzy keywords.
 */
package com.alvito.common.utils.searchpinyin;

import java.util.List;

/**
 * 模糊搜索规则
 */
@SuppressWarnings("unused")
public interface IFuzzySearchRule {

    boolean accept(CharSequence query, String sourceKey, String pinyin, List<String> fuzzyKey);
}
