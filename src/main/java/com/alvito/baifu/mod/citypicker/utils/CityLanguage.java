/*
 * Gives the first characters of the location, recent and hot rows, in English or Chinese depending
 * on what LanguageUtil reports at each call.
 */
package com.alvito.baifu.mod.citypicker.utils;

import com.alvito.baifude.mod.global.utils.LanguageUtil;

/**
 * 索引栏开头几项（定位、最近访问、热门）的首字，与列表分类行标题的首字一致，随界面语言。
 */
public final class CityLanguage {

    private static final String[] ZH = {"当", "最", "热"};
    private static final String[] EN = {"C", "R", "P"};

    private CityLanguage() {
    }

    /**
     * 0 = 当前定位，1 = 最近访问，2 = 热门城市。
     */
    public static String getStartWord(int index) {
        String[] words = LanguageUtil.INSTANCE.isEN() ? EN : ZH;
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return words[index];
    }

    public static int getStartWordCount() {
        return ZH.length;
    }
}
