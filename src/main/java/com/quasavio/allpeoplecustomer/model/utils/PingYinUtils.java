/*
 * Gives the uppercase initial of a string's first character, using pinyin4j for Chinese
 * characters.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 拼音工具
 */
public class PingYinUtils {

    // 取首字的拼音首字母（大写）；不是汉字时取该字符的大写
    public static String getHeadChar(String str) {
        // This throws StringIndexOutOfBoundsException on an empty string and NullPointerException
        // on null.
        char c = str.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            // A character with several readings uses only the first one pinyin4j returns.
            c = pinyin[0].charAt(0);
        }
        return String.valueOf(c).toUpperCase();
    }
}
