/*
 * Shows one questionnaire topic: its text, its position out of the total, and a single-choice list
 * of options. Its arguments are unpacked in doBeforeOnCreateView before initView builds the list.
 * Option taps and the previous and next buttons report only through OnAnswerCallBack. The host
 * decides what to record and which page to show.
 */
package com.sytetor.financing.home.risk;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.risk.AnswerBean;
import com.sytetor.financing.bean.home.risk.TopicResult;
import com.sytetor.financing.common.fragment.AbsBaseFragment;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends AbsBaseFragment {
    @BindView(R.id.tv_topic_des)
    TextView tv_topic_des;
    @BindView(R.id.rv_select)
    RecyclerView rv_select;
    @BindView(R.id.tv_current_position)
    TextView tv_current_position;
    @BindView(R.id.tv_topic_numbers)
    TextView tv_topic_numbers;
    @BindView(R.id.tv_up_topic)
    TextView tv_up_topic;
    @BindView(R.id.tv_next_topic)
    TextView tv_next_topic;

    private TopicResult topic;
    /**
     * Zero-based page index. It is shown as index + 1 and passed back in every callback.
     */
    private int index;
    private int total;
    private List<SelectItem> selectItems;
    private TopicAdapter adapter;
    private OnAnswerCallBack callback;

    /**
     * The topic, its index and the total are passed as arguments, and doBeforeOnCreateView reads
     * them back using the same keys.
     */
    public static TopicFragment newInstance(int index, TopicResult topic, int total) {
        Bundle args = new Bundle();
        args.putSerializable("topic_bean", topic);
        args.putInt("topic_index", index);
        args.putInt("topic_numbers", total);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This builds one SelectItem per option bean, in order, so list position i maps to option i.
     */
    @Override
    protected void doBeforeOnCreateView() {
        topic = (TopicResult) getArguments().getSerializable("topic_bean");
        index = getArguments().getInt("topic_index");
        total = getArguments().getInt("topic_numbers");
        selectItems = new ArrayList<>();
        for (SelectItem.SelectBean selectBean : topic.getmSelectBeens()) {
            SelectItem selectItem = new SelectItem();
            selectItem.setData(selectBean);
            selectItems.add(selectItem);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initView() {
        tv_topic_des.setText(topic.getTitleContent());
        tv_current_position.setText((index + 1) + "");
        tv_topic_numbers.setText(total + "");
        // The first topic has no earlier page, so its previous button is disabled.
        if (index == 0) {
            tv_up_topic.setEnabled(false);
        } else {
            tv_up_topic.setEnabled(true);
        }
        // The last page relabels the next button as submit, because RiskActivity.onNext submits
        // when given the last index.
        if (index == total - 1) {
            tv_next_topic.setText("提交");
        }
        rv_select.setLayoutManager(new LinearLayoutManager(mContext));
        rv_select.setItemAnimator(new DefaultItemAnimator());
        adapter = new TopicAdapter(mContext);
        adapter.setData(selectItems);
        rv_select.setAdapter(adapter);
        // A tap makes the choice single: only the tapped option stays checked. The list is then
        // refreshed and an AnswerBean pairing the topic with the chosen option is sent to the
        // host.
        rv_select.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int i) {
                for (int j = 0; j < selectItems.size(); j++) {
                    if (j == i) {
                        selectItems.get(i).getData().setHasChecked(true);
                        selectItems.get(i).getData().setHasChecked(true);
                    } else {
                        selectItems.get(j).getData().setHasChecked(false);
                    }
                }
                adapter.refreshData(selectItems);
                SelectItem selectItem = (SelectItem) baseAdapter.getItem(i);
                AnswerBean bean = new AnswerBean();
                bean.setTopic(topic);
                bean.setAnswer(selectItem.getData());
                if (callback != null) {
                    callback.onAnswerChanged(index, bean);
                }
                // Once any option has been picked, next is enabled.
                tv_next_topic.setEnabled(true);
            }
        });
        RxViewUtil.clicks(mRxManager, tv_up_topic, new Consumer() {
            @Override
            public void accept(Object o) {
                if (callback != null) {
                    callback.onPrevious(index);
                }
            }
        });
        RxViewUtil.clicks(mRxManager, tv_next_topic, new Consumer() {
            @Override
            public void accept(Object o) {
                if (callback != null) {
                    callback.onNext(index);
                }
            }
        });
    }

    /**
     * RiskActivity sets this when it builds the pages. Without a callback, taps and button clicks
     * have no effect outside this fragment.
     */
    public void setOnAnswerCallBack(OnAnswerCallBack callBack) {
        this.callback = callBack;
    }

    /**
     * The host receives this fragment's index in every call and updates its pager and answers
     * accordingly.
     */
    public interface OnAnswerCallBack {
        void onPrevious(int currentPostion);

        void onAnswerChanged(int currentPosition, AnswerBean answerBean);

        void onNext(int currentPosition);
    }
}
