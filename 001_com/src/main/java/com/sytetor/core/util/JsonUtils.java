/*
 * Converts objects to and from JSON text with one shared Gson instance, and reads single fields
 * from JSON text with org.json. Each conversion or lookup prints any exception it catches and
 * returns a default (null, or 0 for int) instead of throwing.
 */
package com.sytetor.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * One Gson instance is reused by every static method.
     */
    private static Gson gson = new Gson();

    private JsonUtils() {

    }

    /**
     * 把指定类型对象转换成JSON字符串
     */
    public static String toJson(Object value) {
        if (value == null) {
            // A null value serializes to the text "null", not to a Java null.
            return gson.toJson(JsonNull.INSTANCE);
        }
        String result = null;
        // On a caught exception the method returns null.
        try {
            result = gson.toJson(value);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将JSON字符串转换为指定的对象类型
     *
     * @param json                json字符串
     * @param classOfT 对象类型
     */
    public static <T> T fromJson(String json,
                                      Class<T> classOfT) {
        T object = null;
        try {
            // Malformed JSON gives null; exceptions other than JsonSyntaxException still
            // propagate.
            object = gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 将JSON字符串转换为指定对象类型
     *
     * @param json json字符串
     * @param type 对象类型
     */
    public static Object fromJson(String json, Type type
    ) {
        Object object = null;
        try {
            // The result is untyped, so callers cast it to the type they passed.
            object = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获取指定字段值
     *
     * @param key  指定字段key
     */
    public static String getValue(String json, String key) {
        String result = null;
        // Any Exception is caught, so malformed JSON and a missing key both return null.
        try {
            JSONObject jsobj = new JSONObject(json);
            result = jsobj.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getListValue(String json) {
        String result = null;
        try {
            JSONObject jsobj = new JSONObject(json);
            // Same lookup as getValue with the key fixed to "list".
            result = jsobj.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //获取double值value
    public static Double getDoubleValue(String json, String key) {
        Double result = null;

            JSONObject jsobj;
            try {
                jsobj = new JSONObject(json);
                // A missing key or a non-numeric value leaves result null.
                result = jsobj.getDouble(key);
            } catch (Exception e) {
                e.printStackTrace();
            }

        return result;
    }

    //获取int值value
    public static int getIntValue(String json, String key) {
        int result = 0;
        try {
            JSONObject jsobj = new JSONObject(json);
            // Failure returns 0, which callers cannot tell apart from a stored 0.
            result = jsobj.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
//判断是否为空
public static boolean joEmtity(JSONObject jsonObject){
    // Empty means the serialized text is exactly "{}", so an object with no keys counts as empty.
    return (jsonObject == null || jsonObject.toString().equals("{}"));
}
    public static boolean jaEmtity(JSONArray jsonArray){
        // Empty means null or zero elements.
        return (jsonArray == null || jsonArray.length() == 0);
    }
}
