/*
 * Returns the text of an EditText or TextView with leading and trailing whitespace removed, so
 * input made only of spaces reads as "".
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 读取输入框、文本框的内容（去掉首尾空白）
 */
public class MyTextUtils {

    public static String getValueByEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getValueByTextView(TextView textView) {
        return textView.getText().toString().trim();
    }
}
