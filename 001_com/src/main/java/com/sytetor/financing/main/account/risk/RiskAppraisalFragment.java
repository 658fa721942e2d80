/*
 * Shows one questionnaire topic and turns a tap on an option into an answer. newInstance packs the
 * topic, its index and the total into the arguments. onCreate reads them back and wraps each
 * option in a SelectItem, and onViewCreated fills in the title, the position counter and a
 * six-column option grid. A tap marks only the tapped option as checked, refreshes the grid and
 * passes a new AnswerBean with the fragment's index to the callback given by setCallBack.
 */
package com.sytetor.financing.main.account.risk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.base.rv.adpater.BaseRecyclerAdapter;
import com.sytetor.financing.base.rv.adpater.ViewHolder;
import com.sytetor.financing.base.rv.base.BaseItem;
import com.sytetor.financing.main.account.risk.bean.AnswerBean;
import com.sytetor.financing.main.account.risk.bean.SelectItem;
import com.sytetor.financing.main.account.risk.bean.TopicBean;

import java.util.ArrayList;
import java.util.List;

/*
    单个题目布局
 */
public class RiskAppraisalFragment extends AppFragment implements BaseRecyclerAdapter.OnItemClickLitener {
    @InjectView(R.id.tv_topic_des)
    TextView tv_topic_des;
    @InjectView(R.id.rv_select)
    RecyclerView rv_select;
    @InjectView(R.id.tv_current_position)
    TextView tv_current_position;
    @InjectView(R.id.tv_topic_numbers)
    TextView tv_topic_numbers;
    private BaseRecyclerAdapter<SelectItem> adapter;
    private OnAnswerCallBack callBack;
    private TopicBean topic;
    private int index;
    private int total;
    private List<SelectItem> selectItems;

    /**
     * Values go into the arguments Bundle so that onCreate can read them; the callback is a plain
     * field, not an argument, and is set separately through setCallBack.
     */
    public static RiskAppraisalFragment newInstance(int index, TopicBean juan, int topicTotal) {
        Bundle args = new Bundle();
        args.putSerializable("topic_bean", juan);
        args.putInt("topic_index", index);
        args.putInt("topic_numbers", topicTotal);
        RiskAppraisalFragment fragment = new RiskAppraisalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topic = (TopicBean) getArguments().getSerializable("topic_bean");
        index = getArguments().getInt("topic_index");
        total = getArguments().getInt("topic_numbers");
        selectItems = new ArrayList<SelectItem>();
        // Each option gets its own SelectItem; selectItems is the list the adapter shows and
        // onItemClick updates.
        for (SelectItem.SelectBean bean : topic.getOptions()) {
            SelectItem item = new SelectItem();
            item.setBean(bean);
            selectItems.add(item);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_risk_appraisal, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        tv_topic_des.setText(topic.getTitle());
        // index is 0-based, so the counter shows it plus one, e.g. index 2 of 5 reads 3 and /5.
        tv_current_position.setText((index + 1) + "");
        tv_topic_numbers.setText("/" + total);
        rv_select.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // 设置Item增加、移除动画
        rv_select.setItemAnimator(new DefaultItemAnimator());
        // 设置适配器
        adapter = new BaseRecyclerAdapter<>();
        adapter.setItems(selectItems);
        rv_select.setAdapter(adapter);
        // 设置Item点击监听
        adapter.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(ViewHolder holder, BaseItem item, int Position) {
        // Position is the tapped adapter position; the adapter holds selectItems in order, so it
        // indexes the same option here.
        for (int i = 0; i < selectItems.size(); i++) {
            if (i == Position) {
                selectItems.get(Position).getBean().setChecked(true);
            } else {
                selectItems.get(i).getBean().setChecked(false);
            }
        }
        // Pushes the new checked flags to the grid, e.g. tapping the third of four options leaves
        // only that one checked.
        adapter.getDataManager().replaceAll(selectItems);
        SelectItem selectItem = (SelectItem) item;
        // A fresh AnswerBean on each tap, so the activity's slot is replaced rather than changed
        // in place.
        AnswerBean answer = new AnswerBean();
        answer.setTopic(topic);
        answer.setAnswer(selectItem.getBean());
        // Without a callback the choice is shown but not recorded.
        if (callBack != null) {
            callBack.onAnswer(index, answer);
        }
    }

    public void setCallBack(OnAnswerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by RiskAppraisalActivity, which holds the answers; index is the topic's 0-based
     * position.
     */
    public interface OnAnswerCallBack {
        void onAnswer(int index, AnswerBean answer);
    }

}
