/*
 * Holds one lazily created singleton over a private SharedPreferences file. The file stays unbound
 * until init is given a context; until then get returns the default, and put and remove do
 * nothing. get picks the typed getter from the runtime type of the default, so the default both
 * fills in for a missing key and fixes the type of the answer. put picks the typed setter from the
 * value's type, treats null as a removal, and stores any other object as its toString.
 */
package com.sytetor.financing.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings in one SharedPreferences file. PreferenceShadow binds it to the
 * application context once; get() returns the stored value in the type of the default.
 */
public class Preference {
    private static final String FILE = "jimei_preference";
    private static Preference instance;
    private SharedPreferences sp;

    private Preference() {
    }

    public static synchronized Preference getInstance() {
        if (instance == null) {
            instance = new Preference();
        }
        return instance;
    }

    void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public Object get(String key, Object defaultValue) {
        // A key stored under a different type than the default's makes the chosen typed getter
        // throw ClassCastException.
        if (sp == null || !sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        // A null default, or one of another type such as a Double, returns the raw stored object,
        // whatever its type.
        return sp.getAll().get(key);
    }

    public void put(String key, Object value) {
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // Removing the key means a later get falls back to the default.
            editor.remove(key);
        } else {
            // Doubles and other objects become strings, so reading them back needs a String
            // default.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void remove(String key) {
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }

    /**
     * Server root that the interactors prefix to every API path.
     */
    public String getBaseUrl() {
        // The cast holds because the String default selects getString.
        return (String) get("baseUrl", "http://127.0.0.1:8080/");
    }
}
