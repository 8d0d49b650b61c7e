package com.alvito.common.utils.searchpinyin;

/**
 * A-Z展示 和 选择
 */
@SuppressWarnings("unused")
public interface IAZItem {

    /**
     * Letter under which the item is shown and selected in the A-Z list.
     */
    String getSortLetters();
}
