/*
 * Defines the contract for the risk assessment screen. The model fetches topics and submits
 * answers, the view shows the topics or the result, and the presenter connects the two. It also
 * holds the two endpoint paths, each ending in the configured h5Version.
 */
package com.sytetor.financing.home.risk;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.risk.RiskResult;
import com.sytetor.financing.bean.home.risk.TopicResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface RiskContact {

    String ASSESS_URL= "member/risAssessment/"+ JmAppConfig.h5Version;
    String RESULT_URL= "member/risAssessmentResult/"+ JmAppConfig.h5Version;

    interface Model extends BaseModel{
        /**
         * Emits the raw response text. RiskPresenter parses it into topics itself.
         */
        Observable<String> fetchTopics();
        /**
         * answers is the comma-joined list of chosen option scores built in RiskActivity.onNext,
         * for example "2,4,1".
         */
        Observable<RiskResult> fetchResult(String answers);
    }

    interface View extends BaseView{
         void showTopics(BaseListBean<TopicResult> topics);
         void showResult(RiskResult result);

    }

    abstract class Presenter extends BaseLoadingPresenter<Model,View>{


    }
    
    
}
