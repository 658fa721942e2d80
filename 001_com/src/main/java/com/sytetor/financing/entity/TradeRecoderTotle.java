/*
 * Turns the "rows" array of a JSON reply into a list of TradeRecoderAll items, one per row, each
 * tagged with a year so rows can be grouped. A null reply or a missing "rows" array gives an empty
 * list, never null.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易记录
 */
public class TradeRecoderTotle implements BaseParseTool<TradeRecoderAll> {
    @Override
    public ArrayList<TradeRecoderAll> parseList(JSONObject data) {

        ArrayList<TradeRecoderAll> trades = new ArrayList<TradeRecoderAll>();

        if (data != null) {

            // optJSONArray returns null when "rows" is absent or is not an array, and then the
            // loop is skipped.
            JSONArray newArray = data.optJSONArray("rows");
            if (newArray != null) {
                for (int j = 0; j < newArray.length(); j++) {
                    TradeRecoderAll trade = new TradeRecoderAll();
                    JSONObject tradeObject = null;
                    try {
                        tradeObject = (JSONObject) newArray.get(j);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    assert tradeObject != null;
                    trade.setTradeMoney(tradeObject.optString("createDate", "0000-00-00 00:00:00"));
                    trade.setTradeTime(tradeObject.optString("tradeMoney", "0.00"));
                    trade.setTradeType(tradeObject.optString("tradeType",""));
                    trade.setState(tradeObject.optInt("tradeStateValue", 0));
                    trade.setCount(tradeObject.optInt("tradeTypeValue", 0));
                    trade.setRemark(tradeObject.optString("showRedeemRedFlag", "0"));
                    trade.setDetail(tradeObject.optString("showRedeemRedTime", ""));
                    // The year comes from the value just stored through setTradeMoney, which was
                    // read from "createDate". It forms both the tag label and, parsed as an
                    // integer, the numeric tag id, so rows of one year share a tag.
                    // Integer.parseInt throws NumberFormatException, which is not caught here, if
                    // the formatted year is not all digits.
                    String year = CommonUtil.formatYear(trade.getTradeMoney());
                    trade.setTagName(year + "年（单位:元）");
                    int years = Integer.parseInt(year);
                    trade.setTagId((long) years);
                    trades.add(trade);
                }
            }
        }
        return trades;
    }
}
