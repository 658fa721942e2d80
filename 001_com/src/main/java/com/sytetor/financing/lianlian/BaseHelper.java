package com.sytetor.financing.lianlian;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helper for the payment results.
 */
public class BaseHelper {

    /**
     * The string as a JSON object; an empty object when it is null or no JSON.
     */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
