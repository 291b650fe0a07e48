/*
 * Turns answer data into objects with one shared Gson instance. String.valueOf converts the Object
 * to text first, so a null json becomes the text "null", which Gson parses to null.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析工具：json 为答复里的 data（JSON 文本）
 */
public class MyGsonUtils {

    private static final Gson gson = new Gson();

    // 解析单个对象
    public static <T> T getBeanByJson(Object json, Class<T> clazz) {
        return gson.fromJson(String.valueOf(json), clazz);
    }

    // 解析列表，例如 new TypeToken<List<ShopBean>>(){}
    public static <T> T getBeanListData(Object json, TypeToken<T> typeToken) {
        // The TypeToken keeps generic element types, such as List<ShopBean>, that a plain Class
        // cannot express.
        return gson.fromJson(String.valueOf(json), typeToken.getType());
    }
}
