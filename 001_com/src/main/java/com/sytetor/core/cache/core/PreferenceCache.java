/*
 * Stores values in one SharedPreferences file: save picks the typed setter from the value's
 * runtime class, and load picks the getter from the requested class. A key must therefore be
 * loaded with the class it was saved as. Any other value is stored as its toString text, and
 * writes are applied asynchronously.
 */
package com.sytetor.core.cache.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 缓存。没有保存过的 Boolean/Integer/Long 读出 false/0/0，String 读出 null。
 */
public class PreferenceCache {
    private final SharedPreferences preferences;

    PreferenceCache(Context context, String name) {
        // Using the application context keeps the cache from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T load(Class<T> clazz, String key) {
        Object value;
        if (clazz == Boolean.class) {
            value = preferences.getBoolean(key, false);
        } else if (clazz == Integer.class) {
            value = preferences.getInt(key, 0);
        } else if (clazz == Long.class) {
            value = preferences.getLong(key, 0L);
        } else {
            // Every class other than the three above reads the stored string, so a value saved as
            // 1.5 comes back as the String "1.5".
            value = preferences.getString(key, null);
        }
        return (T) value;
    }

    public void save(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
