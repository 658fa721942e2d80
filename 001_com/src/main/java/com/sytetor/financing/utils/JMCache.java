/*
 * Stores JSON answers as strings in one private SharedPreferences file, reached through a lazily
 * created singleton. put overwrites the entry for a key, get parses it back, and clear wipes every
 * key at once.
 */
package com.sytetor.financing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last good answer of a cached request, by request key, so it can stand in when the network fails.
 */
public class JMCache {
    private static JMCache instance;
    private final SharedPreferences sp;

    private JMCache(Context context) {
        // The application context is taken so the singleton does not hold on to the activity that
        // first asked for it.
        sp = context.getApplicationContext().getSharedPreferences("jm_cache", Context.MODE_PRIVATE);
    }

    public static synchronized JMCache getInstance(Context context) {
        if (instance == null) {
            instance = new JMCache(context);
        }
        return instance;
    }

    public void put(String key, JSONObject value) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // get right after sees it.
        sp.edit().putString(key, value.toString()).apply();
    }

    public JSONObject get(String key) {
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
