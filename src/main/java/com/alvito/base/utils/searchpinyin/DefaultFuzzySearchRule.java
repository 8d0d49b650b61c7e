/*
 * Default matching rule: a query matches when it occurs in the item's original key ignoring case.
 * It also matches when the item's pinyin starts with the query's pinyin. Failing both, it matches
 * when it occurs in the initials of the fuzzy keys.
 */
package com.alvito.base.utils.searchpinyin;
import com.alvito.common.utils.searchpinyin.PinYinUtils;

import android.text.TextUtils;

import java.util.List;

public class DefaultFuzzySearchRule implements IFuzzySearchRule {
    @Override
    public boolean accept(CharSequence charSequence, String orginKey, String pinyin, List<String> fuzzyKey) {

        if (orginKey != null && orginKey.toLowerCase().contains(charSequence.toString().toLowerCase()))
            return true;

        if (pinyin.startsWith(PinYinUtils.getPinYin(charSequence.toString())))
            return true;

        if (fuzzyKey == null || fuzzyKey.isEmpty())
            return false;
        StringBuilder fuzzyStringBuilder = null;
        // Joins the first letter of each non-empty fuzzy key, e.g. ["Zhang","San"] gives "ZS",
        // which then matches the query "zs" after lowercasing.
        for (String tempKey : fuzzyKey) {
            if (TextUtils.isEmpty(tempKey))
                continue;
            if (fuzzyStringBuilder == null) {
                fuzzyStringBuilder = new StringBuilder(tempKey.substring(0, 1));
            } else {
                fuzzyStringBuilder.append(tempKey.substring(0, 1));
            }
        }
        if (fuzzyStringBuilder == null || !fuzzyStringBuilder.toString().toLowerCase().contains(charSequence.toString().toLowerCase()))
            return false;
        return true;
    }
}
