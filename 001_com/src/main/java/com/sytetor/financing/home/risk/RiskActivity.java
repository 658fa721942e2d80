/*
 * Hosts the risk questionnaire. When setup finishes, the presenter loads the topics and showTopics
 * builds one TopicFragment per topic inside a swipeable pager. Each fragment reports through
 * OnAnswerCallBack, which records the chosen option in answers and moves the pager back or
 * forward. On the last page, the chosen scores are joined and submitted. The returned RiskResult
 * is handed to RiskResultActivity.
 */
package com.sytetor.financing.home.risk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.sytetor.core.fragment.BaseFragmentAdapter;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.risk.AnswerBean;
import com.sytetor.financing.bean.home.risk.RiskResult;
import com.sytetor.financing.bean.home.risk.TopicResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.smallelement.viewpager.RollCtrlViewPager;

import java.util.ArrayList;
import java.util.List;

public class RiskActivity extends AbsNetBaseActivity<RiskPresenter, RiskModel> implements RiskContact.View,TopicFragment.OnAnswerCallBack {
   @BindView(R.id.view_pager)
    RollCtrlViewPager viewPager;
    /**
     * Index of the page last moved to by the previous or next buttons. It is updated only here,
     * not when the user swipes.
     */
    private int currentPage;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * One slot per topic, in page order, holding the chosen option. Slots start as empty
     * AnswerBeans and are created in buildFragments.
     */
    private List<AnswerBean> answers;



    @Override
    public int getLayoutId() {
        return R.layout.activity_risk;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext)
                .setTitle("风险测评")
                .build();
    }

    /**
     * The presenter needs its model, view and context before extraInit calls loadTopics.
     */
    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
        mPresenter.setContext(this);
    }

    @Override
    protected void extraInit() {
        mPresenter.loadTopics();
    }

    /**
     * The index comes from the fragment itself. It stays within answers because buildFragments
     * adds exactly one slot per fragment.
     */
    @Override
    public void onAnswerChanged(int currentPage, AnswerBean bean) {
        answers.set(currentPage,bean);
    }

    /**
     * On page 0 nothing happens, so there is nothing before the first topic.
     */
    @Override
    public void onPrevious(int currentPage) {
        if (currentPage>0){
            this.currentPage=currentPage-1;
            viewPager.setCurrentItem(this.currentPage,true);
        }
    }

    /**
     * Example with 3 topics (count 3): on page 0 or 1 this moves to the next page. On page 2 it
     * builds a string such as "2,4,1" from each answer's score, in topic order, and submits it.
     */
    @Override
    public void onNext(int currentPage) {
        if (currentPage<pagerAdapter.getCount()-1){
            this.currentPage=currentPage+1;
            viewPager.setCurrentItem(this.currentPage,true);
        }else if (currentPage==pagerAdapter.getCount()-1){
            //提交考试
            StringBuffer answersBuffer=new StringBuffer();
            for (int i=0;i<answers.size();i++){
                AnswerBean boolTemp=answers.get(i);
                answersBuffer.append(boolTemp.getAnswer().getScore());
                // The separator is added between scores only, so there is no trailing comma.
                if (i<answers.size()-1){
                    answersBuffer.append(",");
                }
            }
            mPresenter.submitAnswers(answersBuffer.toString());
        }
    }

    @Override
    public void showTopics(BaseListBean<TopicResult> topics) {
        setupPager(topics.getRows());
    }

    @Override
    public void showResult(RiskResult result) {
        openResult(result);
    }

    /**
     * A null or empty topic list returns early, which leaves pagerAdapter and answers unset.
     */
    private void setupPager(List<TopicResult> topics) {
        if(topics==null|| topics.size()<=0){
            return;
        }
        // Keeping every page offscreen-alive keeps each fragment's highlighted choice when the
        // user pages back and forth.
        viewPager.setOffscreenPageLimit(topics.size());
        List<Fragment> fragments=buildFragments(topics);
        pagerAdapter =new BaseFragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setOffscreenPageLimit(topics.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true,new TopicPagerTransformer(mContext));

    }

    /**
     * This resets answers and appends one empty slot per fragment, so slot i always belongs to
     * page i.
     */
    private List<Fragment> buildFragments(List<TopicResult> topics) {
        answers=new ArrayList<>();
        List<Fragment> fragments=new ArrayList<>();
        for (int i=0;i<topics.size();i++){
            TopicFragment topicFragment=TopicFragment.newInstance(i,topics.get(i),topics.size());
            topicFragment.setOnAnswerCallBack(this);
            answers.add(new AnswerBean());
            fragments.add(topicFragment);
        }
        return fragments;
    }

    /**
     * The "risk_result" key must match the extra that RiskResultActivity reads.
     */
    private void openResult(RiskResult result) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("risk_result",result);
        ((NetBaseHelperUtil)mHelperUtil).startAty(RiskResultActivity.class,bundle,true);
    }

}
