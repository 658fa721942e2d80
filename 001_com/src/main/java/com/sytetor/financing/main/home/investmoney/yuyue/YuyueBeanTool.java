/*
 * Turns a response JSON object into a list of reservation beans. It walks the "bookes" array and
 * copies each entry's fields, filling in defaults for missing keys. It also turns each entry's
 * nested "list" array into purchase entries, so callers get a filled list that is empty rather
 * than null when nothing is there.
 */
package com.sytetor.financing.main.home.investmoney.yuyue;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YuyueBeanTool implements BaseParseTool<YuyueBean> {

    @Override
    public ArrayList<YuyueBean> parseList(JSONObject obj) {

        ArrayList<YuyueBean> beans = new ArrayList<>();

        JSONArray arrayJson = obj.optJSONArray("bookes");

        if (CommonUtil.isEmpty(arrayJson)) {
            return beans;
        }

        for (int i = 0; i < arrayJson.length(); i++) {
            JSONObject json = arrayJson.optJSONObject(i);
            // Empty slots and slots that are not objects are skipped, so the result can be shorter
            // than the array.
            if (CommonUtil.isEmpty(json)) continue;

            YuyueBean bean = new YuyueBean();

            bean.setCreateTime(json.optString("createTime", ""));
            // A missing time becomes "" and a missing matched amount becomes "0".
            // reservationAmount uses optString's own default, the empty string.
            bean.setMatchAmount(json.optString("matchAmount", "0"));
            bean.setReservationAmount(json.optString("reservationAmount"));

            JSONArray childArray = json.optJSONArray("list");
            // The child list is created even when "list" is missing, so getOrderBooks returns an
            // empty list rather than null.
            List<YuyueBean.OrderBookPO> child = new ArrayList<>();
            if (!CommonUtil.isEmpty(childArray)) {
                for (int j = 0; j < childArray.length(); j++) {
                    JSONObject childJson = childArray.optJSONObject(j);
                    YuyueBean.OrderBookPO bookPO = new YuyueBean.OrderBookPO();
                    bookPO.setBuyMoney(childJson.optString("buyMoney", "0"));
                    bookPO.setCreateTime(childJson.optString("createTime", ""));
                    child.add(bookPO);
                }
            }
            bean.setOrderBooks(child);

            beans.add(bean);
        }
        return beans;
    }
}
