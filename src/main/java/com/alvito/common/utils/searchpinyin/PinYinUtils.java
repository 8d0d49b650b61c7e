/*
 * Converts Chinese text to pinyin through one lazily built ICU transliterator shared by both
 * methods; getCapitalizePinYin builds on getPinYin.
 */
package com.alvito.common.utils.searchpinyin;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 汉字转拼音：由平台的 ICU 音译（Han-Latin）完成，结果为不带声调、不带空格的小写拼音。
 * 非汉字原样保留（小写）。
 */
public final class PinYinUtils {

    private static Transliterator transliterator;

    private PinYinUtils() {
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    /**
     * 例："上海" -> "shanghai"，"sh" -> "sh"；null 或空串得到空串。
     */
    public static String getPinYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String latin = transliterator().transliterate(text);
        // Whitespace and apostrophes in the transliterated text are removed, e.g. "shang hai"
        // becomes "shanghai".
        return latin.replaceAll("[\\s']", "").toLowerCase(Locale.ROOT);
    }

    /**
     * 首字母大写的拼音，例："上海市" -> "Shanghaishi"；null 或空串原样返回。
     */
    public static String getCapitalizePinYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String pinyin = getPinYin(text);
        // Text of only whitespace or apostrophes yields "", which has no first letter to
        // capitalize.
        if (pinyin.isEmpty()) {
            return pinyin;
        }
        return pinyin.substring(0, 1).toUpperCase(Locale.ROOT) + pinyin.substring(1);
    }
}
