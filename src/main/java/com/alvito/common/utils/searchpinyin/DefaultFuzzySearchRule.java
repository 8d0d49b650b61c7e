/*
 * Decides whether an item matches a search query by trying three checks in order and accepting on
 * the first that passes: the name contains the query ignoring case, the name's pinyin starts with
 * the query's pinyin, or the joined first letters of the fuzzy keywords contain the query ignoring
 * case.
 */
package com.alvito.common.utils.searchpinyin;

import android.text.TextUtils;

import java.util.List;

/**
 * 模糊搜索默认规则
 *  * 1、原名称（忽略大小写）包含查询内容
 *  * 2、原名称拼音以查询内容的拼音开头
 *  * 3、模糊关键字各项首字符拼接后（忽略大小写）包含查询内容
 */
public class DefaultFuzzySearchRule implements IFuzzySearchRule {

    @Override
    public boolean accept(CharSequence query, String sourceKey, String pinyin, List<String> fuzzyKey) {

        //1、原名称（忽略大小写）包含查询内容
        if (sourceKey != null && sourceKey.toLowerCase().contains(query.toString().toLowerCase())) {
            return true;
        }

        //2、原名称拼音以查询内容的拼音开头
        if (pinyin.startsWith(PinYinUtils.getPinYin(query.toString()))) {
            return true;
        }

        //3、模糊关键字各项首字符拼接后（忽略大小写）包含查询内容
        if (fuzzyKey != null && !fuzzyKey.isEmpty()) {
            StringBuilder ll = null;
            for (String s : fuzzyKey) {
                // Null or empty keywords are skipped, so they add no letter; for keys ["Zhang",
                // "", "san"] the builder holds "Zs", which lowercases to "zs" and accepts the
                // queries "ZS" or "s".
                if (!TextUtils.isEmpty(s)) {
                    if (ll == null) {
                        ll = new StringBuilder(s.substring(0, 1));
                    } else {
                        ll.append(s.substring(0, 1));
                    }
                }
            }
            // If every keyword was empty the builder stays null and the item is rejected.
            return ll != null && ll.toString().toLowerCase().contains(query.toString().toLowerCase());
        }
        return false;
    }
}
