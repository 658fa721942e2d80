/*
 * Contract for turning one JSON object into a list of typed items.
 */
package com.sytetor.financing.base;

import java.util.ArrayList;

import org.json.JSONObject;

public interface BaseParseTool<T> {
    ArrayList<T> parseList(JSONObject jsonObject);
}
