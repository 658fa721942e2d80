/*
 * Turns the response's "rows" array into WalletProjectBean objects, one for each non-empty row.
 * Each bean gets its fields, a list of debt details from "debtInfos", and a heading chosen by
 * debtType. When "rows" is missing or empty, the result is an empty list rather than null.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.main.invest.investhuodetail.projectlist.bean.WalletProjectBean;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvestWalletProjectParseTool implements BaseParseTool<WalletProjectBean> {
    @Override
    public ArrayList<WalletProjectBean> parseList(JSONObject obj) {
        WalletProjectBean walletProjectBean;
        ArrayList<WalletProjectBean> list = new ArrayList<>();
        // optJSONArray gives null when "rows" is absent or is not an array.
        JSONArray jArray = obj.optJSONArray("rows");
        if (!CommonUtil.isEmpty(jArray)) {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsonObject = jArray.optJSONObject(i);
                if (!CommonUtil.isEmpty(jsonObject)) {
                    walletProjectBean = new WalletProjectBean();
                    // Kept in a local because it also chooses the heading below.
                    String debtType = jsonObject.optString("debtType");
                    walletProjectBean.setDebtType(debtType);
                    walletProjectBean.setOrderNo(jsonObject.optString("orderNo"));
                    walletProjectBean.setTempTime(jsonObject.optString("tempTime"));
                    walletProjectBean.setAvailableMoney(jsonObject.optString("availableMoney"));
                    JSONArray debtInfosArray = jsonObject.optJSONArray("debtInfos");
                    // Stays empty when "debtInfos" is missing, so every bean gets a list.
                    List<WalletProjectBean.ItemDetail> items = new ArrayList<>();
                    if (!CommonUtil.isEmpty(debtInfosArray)) {
                        for (int j = 0; j < debtInfosArray.length(); j++) {
                            JSONObject debtItem = debtInfosArray.optJSONObject(j);
                            WalletProjectBean.ItemDetail itemDetail = new WalletProjectBean.ItemDetail();
                            itemDetail.setCompanyName(debtItem.optString("companyName"));
                            itemDetail.setDebtId(debtItem.optString("debtId"));
                            itemDetail.setIntroduce(debtItem.optString("introduce"));
                            items.add(itemDetail);
                        }
                    }
                    WalletProjectBean.GroupTab groupTab = new WalletProjectBean.GroupTab();
                    // Type "1" uses the first debt's debtId as the project number and leaves the
                    // name unset when there are no debts. Type "2" uses the row's "alienator". Any
                    // other type leaves the heading blank.
                    if ("1".equals(debtType)) {
                        if (items.size() > 0)
                        groupTab.setPersonName(buildProjectNo(items.get(0).getDebtId()));
                    } else if ("2".equals(debtType)) {
                        groupTab.setPersonName(buildTransferor(jsonObject.optString("alienator")));
                    }
                    // The GroupTab is attached even when no heading was set.
                    walletProjectBean.setChangePerson(groupTab);
                    walletProjectBean.setDebtInfos(items);
                    list.add(walletProjectBean);
                }
            }
        }
        return list;
    }

    private String buildProjectNo(String projectNo) {
        // Adds a label, a full-width colon and a space before the value.
        return "项目编号： " + projectNo;
    }

    private String buildTransferor(String transferor) {
        return "转让人： " + transferor;
    }
}
