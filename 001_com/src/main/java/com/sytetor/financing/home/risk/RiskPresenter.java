/*
 * Drives the risk screen's two network calls. loadTopics parses the topic response by hand into
 * TopicResult objects with their options and passes them to the view. submitAnswers sends the
 * joined scores and forwards the RiskResult. Both calls add their subscription to mRxManage. On
 * failure, each call reports to handleException with its own tag.
 */
package com.sytetor.financing.home.risk;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.JsonUtils;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.risk.RiskResult;
import com.sytetor.financing.bean.home.risk.TopicResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiskPresenter extends RiskContact.Presenter {

    public void loadTopics() {

        mRxManage.add(mModel.fetchTopics().subscribeWith(new AppProgressSubScriber<String>(getContext()) {

            @Override
            public void onNext(String result) {
                parseTopics(result);
            }

            // Expected shape: {"rows":[{"titleContent":...,
            // "list":[{"choose","chooseContent","id","score","titlId"}]}]}. A missing key gives an
            // empty string through optString. A missing or empty list gives a topic with no
            // options.
            public void parseTopics(String result){
                BaseListBean<TopicResult> topicBeanList=new BaseListBean<>();
                JSONObject jsonObject=null;
                try {
                    jsonObject=new JSONObject(result);
                    List<TopicResult> list=new ArrayList<>();
                    JSONArray jsonArray=jsonObject.optJSONArray("rows");
                    // If "rows" is absent or empty, showTopics still runs with an empty list, and
                    // setupPager then returns without building pages.
                    if(!JsonUtils.jaEmtity(jsonArray)){
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject1=jsonArray.optJSONObject(i);
                            // Row entries that are empty are skipped, so page indices count only
                            // the kept topics.
                            if(JsonUtils.joEmtity(jsonObject1)){
                                continue;
                            }
                            TopicResult topicResult = new TopicResult();
                            topicResult.setTitleContent(jsonObject1.optString("titleContent"));
                            List<SelectItem.SelectBean> selectBeans = new ArrayList<>();
                            JSONArray jsonArray1=jsonObject1.optJSONArray("list");
                            if(!JsonUtils.jaEmtity(jsonArray1)){
                                for(int j=0;j<jsonArray1.length();j++){
                                    JSONObject jsonObject2=jsonArray1.optJSONObject(j);
                                    SelectItem.SelectBean selectBean = new SelectItem.SelectBean();
                                    selectBean.setChoose(jsonObject2.optString("choose"));
                                    selectBean.setChooseContent(jsonObject2.optString("chooseContent"));
                                    selectBean.setId(jsonObject2.optString("id"));
                                    selectBean.setScore(jsonObject2.optString("score"));
                                    selectBean.setTitlId(jsonObject2.optString("titlId"));
                                    selectBeans.add(selectBean);
                                }
                            }
                            topicResult.setmSelectBeens(selectBeans);
                            list.add(topicResult);
                        }
                    }
                    topicBeanList.setRows(list);
                    mView.showTopics(topicBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The tag tells handleException which request failed. submitAnswers uses
                // "RisAssessmentResult".
                RiskPresenter.this.mView.handleException("RisAssessment",e);

            }
        }));
    }

    /**
     * answers is the comma-separated score string. On success, the view opens the result screen.
     */
    public void submitAnswers(String answers) {
        mRxManage.add(mModel.fetchResult(answers).subscribeWith(new AppProgressSubScriber<RiskResult>(getContext()) {

            @Override
            public void onNext(RiskResult result) {
                deliverResult(result);
            }

            public void deliverResult(RiskResult result) {
                mView.showResult(result);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                RiskPresenter.this.mView.handleException("RisAssessmentResult", e);
            }
        }));
    }
}
