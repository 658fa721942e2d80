/*
 * Turns the two server replies into app objects. parseList reads the rows array into TopicBeans,
 * each with its option list, and parseResult copies four string fields into a MemberResult.
 * org.json's opt methods return defaults instead of throwing for missing keys, so absent fields do
 * not stop parsing.
 */
package com.sytetor.financing.main.account.risk;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.entity.AccountInfo;
import com.sytetor.financing.main.account.risk.bean.SelectItem;
import com.sytetor.financing.main.account.risk.bean.TopicBean;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RiskParseTool implements BaseParseTool<TopicBean> {

    @Override
    public ArrayList<TopicBean> parseList(JSONObject rsp) {
        ArrayList<TopicBean> topics = new ArrayList<TopicBean>();
        // optJSONArray yields null rather than throwing when rows is missing.
        JSONArray rows = rsp.optJSONArray("rows");
        if (!CommonUtil.isEmpty(rows)) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject json = rows.optJSONObject(i);
                if (!CommonUtil.isEmpty(json)) {
                    TopicBean bean = new TopicBean();
                    String title = json.optString("titleContent");
                    bean.setTitle(title);
                    List<SelectItem.SelectBean> selects = new ArrayList<SelectItem.SelectBean>();
                    JSONArray list = json.optJSONArray("list");
                    if (!CommonUtil.isEmpty(list)) {
                        for (int j = 0; j < list.length(); j++) {
                            JSONObject select = list.optJSONObject(j);
                            // Field mapping: choose becomes the key, chooseContent the shown text,
                            // id the extra, score the value joined into the submitted string, and
                            // titlId the note.
                            SelectItem.SelectBean option = new SelectItem.SelectBean();
                            option.setKey(select.optString("choose"));
                            option.setText(select.optString("chooseContent"));
                            option.setExtra(select.optString("id"));
                            option.setValue(select.optString("score"));
                            option.setNote(select.optString("titlId"));
                            selects.add(option);
                        }

                    }
                    // The list is set even when no options were read, so every topic carries a
                    // non-null option list for the fragment's loop.
                    bean.setOptions(selects);
                    topics.add(bean);
                }


            }
        }
        return topics;
    }

    public AccountInfo.MemberResult parseResult(JSONObject json) {
        AccountInfo.MemberResult result = new AccountInfo.MemberResult();

        if (!CommonUtil.isEmpty(json)) {
            result.setResultInvest(json.optString("resultInvest"));
            result.setResultType(json.optString("resultType"));//风险值，从0开始，依次是保守，稳健，平衡，成长，激进
            result.setRiskContent(json.optString("riskContent"));
            // threeContent is stored as the risk result, which RiskResultActivity shows as the
            // type text.
            result.setRiskResult(json.optString("threeContent"));

        }
        // Always returns an object, never null.
        return result;
    }
}
