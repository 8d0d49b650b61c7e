/*
 * Data an item exposes for fuzzy search: its name, pinyin and fuzzy keywords.
 */
package com.alvito.common.utils.searchpinyin;

import java.util.List;

/**
 * 模糊搜索
 */
@SuppressWarnings("unused")
public interface IFuzzySearchItem {

    String getSourceKey();

    String getPinyin();

    List<String> getFuzzyKey();
}
