/*
 * Runs the risk questionnaire. onCreate asks RiskInteractor for the topic list, and onResponse
 * routes each reply by request id, either building one RiskAppraisalFragment per topic in the
 * pager or opening RiskResultActivity with the parsed result. Each fragment reports a chosen
 * option through onAnswer, which stores it in answers at the fragment's index. The up and next
 * buttons move currentIndex, and onPageSelected refreshes the buttons. On the last page, next
 * joins every answer's value with commas and submits it, while the submitting flag blocks another
 * submit until a result reply or hideLoading clears it.
 */
package com.sytetor.financing.main.account.risk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.core.fragment.BaseFragmentAdapter;
import com.sytetor.financing.entity.AccountInfo;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.account.risk.bean.AnswerBean;
import com.sytetor.financing.main.account.risk.bean.TopicBean;
import com.sytetor.smallelement.viewpager.RollCtrlViewPager;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
    风险评测
 */
public class RiskAppraisalActivity extends AppActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, BaseSuccessResponseView,
        RiskAppraisalFragment.OnAnswerCallBack {
    @InjectView(R.id.rc_viewpager)
    RollCtrlViewPager rc_viewpager;
    @InjectView(R.id.tv_up_topic)
    TextView tv_up_topic;
    @InjectView(R.id.tv_next_topic)
    TextView tv_next_topic;

    /**
     * Sends the requests; replies come back through onResponse because this activity is passed as
     * the listener.
     */
    private RiskInteractor interactor5;
    private RiskParseTool parseTool;
    private BaseFragmentAdapter pagerAdapter;
    private int currentIndex;//从0开始
    /**
     * One slot per topic, created in createFragments and replaced by onAnswer; updateButtons reads
     * it, so it must exist before the first call.
     */
    private List<AnswerBean> answers;//答案
    private boolean submitting = false;//提交中
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_appraisal);
        ButterKnife.inject(this);
        currentIndex = 0;
        initView();
        // Created after initView and before loadTopics, which uses it; both buttons stay disabled
        // until topics arrive.
        interactor5 = new RiskInteractor(this, this);
        parseTool = new RiskParseTool();
        loadTopics();
    }


    private void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("风险评测")
                .setStatusBarEnabled(statusBarEnabled)
                .build();
        tv_up_topic.setOnClickListener(this);
        tv_next_topic.setOnClickListener(this);
        tv_up_topic.setEnabled(false);//第一步，上一题为灰色
        tv_next_topic.setEnabled(false);
        tv_next_topic.setText("下一题");
    }

    private void loadTopics() {
        interactor5.getBaseUrl();

    }

    /**
     * A null or empty list leaves the pager without an adapter and both buttons disabled.
     */
    private void showTopics(List<TopicBean> topics) {
        if (topics != null && topics.size() > 0) {
            rc_viewpager.setOffscreenPageLimit(topics.size());//预加载所有题
            // Must run before updateButtons, since it fills answers, which updateButtons indexes.
            List<Fragment> fragmentList = createFragments(topics);
            pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
            rc_viewpager.setAdapter(pagerAdapter);
            rc_viewpager.addOnPageChangeListener(this);
            // currentIndex is 0 here, so this greys the up button; with a single topic the next
            // label turns into the submit label at once.
            updateButtons(currentIndex);

        }
    }

    private List<Fragment> createFragments(List<TopicBean> topics) {
        answers = new ArrayList<AnswerBean>();
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i < topics.size(); i++) {
            RiskAppraisalFragment fragment = RiskAppraisalFragment.newInstance(i, topics.get(i), topics.size());
            fragment.setCallBack(this);
            // Placeholder per topic, so answers.set in onAnswer always has a slot at the
            // fragment's index.
            answers.add(new AnswerBean());
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onAnswer(int index, AnswerBean answer) {
        // index is the position given to newInstance, which is both the pager page and the answers
        // slot.
        answers.set(index, answer);
        // Enables next for the page just answered; a later choice on the same page replaces the
        // earlier one.
        tv_next_topic.setEnabled(true);
    }


    /**
     * Builds the payload in page order, e.g. option values 2, 4 and 1 for three topics give
     * "2,4,1"; each value's position is its topic's position.
     */
    private void submitAnswers() {
        // Set before sending, so repeated taps on submit are ignored by onClick.
        submitting = true;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < answers.size(); i++) {
            sb.append(answers.get(i).getAnswer().getValue());
            if (i < answers.size() - 1) {
                sb.append(",");
            }
        }
        interactor5.submitResult(sb.toString());
    }

    private void openResult(AccountInfo.MemberResult result) {
        Intent intent = new Intent(this, RiskResultActivity.class);
        intent.putExtra("risk_result", result);
        // 0 tells RiskResultActivity the result was just completed, which makes it show its back
        // button.
        intent.putExtra("risk_result_from", 0);
        startActivity(intent);
        // Finishing here means going back from the result skips the questionnaire.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_up_topic:
                if (currentIndex > 0) {
                    --currentIndex;
                    rc_viewpager.setCurrentItem(currentIndex, false);
                }
                break;
            case R.id.tv_next_topic:
                // Moves one page forward without animation; the pager then calls onPageSelected,
                // which refreshes the buttons.
                if (currentIndex < pagerAdapter.getCount() - 1) {
                    rc_viewpager.setCurrentItem(++currentIndex, false);
                } else if (currentIndex == pagerAdapter.getCount() - 1) {
                    if (!submitting) {
                        submitAnswers();//提交结果
                    }
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Covers swipes as well as button taps, so currentIndex follows the visible page.
        updateButtons(position);

    }

    private void updateButtons(int position) {
        // Takes the page as the new current index before reading answers at it.
        this.currentIndex = position;
        if (position == 0) {
            tv_up_topic.setEnabled(false);
        } else {
            tv_up_topic.setEnabled(true);
        }
        // Next is enabled only if this page's slot already holds a chosen option, so revisiting an
        // answered page lets the user move on at once.
        if(answers.get(currentIndex).getAnswer()!=null){
            tv_next_topic.setEnabled(true);
        }else {
            tv_next_topic.setEnabled(false);
        }

        // e.g. with 5 topics, index 4 shows the submit label and indices 0 to 3 show the next
        // label.
        if (position == pagerAdapter.getCount() - 1) {
            tv_next_topic.setText("提交");
        } else {
            tv_next_topic.setText("下一题");
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResponse(String requestId, JSONObject response) {
        BaseEntity entity = new BaseEntity(response);
        if (entity.isSuccess()) {
            // These ids match the two that RiskInteractor sends: the topic list and the submitted
            // result.
            if (requestId.equals("RisAssessment")) {
                showTopics(parseTool.parseList(response));
            } else if (requestId.equals("RisAssessmentResult")) {
                openResult(parseTool.parseResult(response));
                // submitting is cleared on both the success and the failure reply to a submit, so
                // a failed submit can be sent again.
                submitting=false;
            }
        } else {
            if (requestId.equals("RisAssessmentResult")) {
                submitting=false;
            }
            // A failure of either request only shows the server message; for the topic list
            // nothing else changes, and the pager stays empty.
            showHint(entity.getMessage());
        }


    }

    @Override
    public void hideLoading() {
        // Clears submitting here as well, so submit works again once loading ends.
        submitting=false;
    }
}
