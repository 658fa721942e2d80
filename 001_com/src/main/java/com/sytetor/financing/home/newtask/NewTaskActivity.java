/*
 * Shows the beginner-task list with a summary header and a footer line. initView builds the title,
 * header, footer and an RvHelper without a swipe layout, and attaches a click listener that routes
 * each task's button by its code to another screen or action. extraInit turns off load-more, so
 * the list is a single page. onResume requests the tasks each time the screen returns to the
 * foreground. The presenter answers with showTasks, which fills the header texts and hands the
 * rows to the helper.
 */
package com.sytetor.financing.home.newtask;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.newtask.NewTaskBean;
import com.sytetor.financing.bean.home.newtask.NewTaskBeanListResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.found.active.LotteryActivity;
import com.sytetor.financing.found.sign.SignActivity;
import com.sytetor.financing.home.risk.RiskActivity;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.List;

public class NewTaskActivity extends AbsNetBaseActivity<NewTaskPresenter, NewTaskModel> implements RvHelper.CallBack, NewTaskContact.View {


    @BindView(R.id.recyclerView)
    RecyclerView rv;

    /**
     * These belong to the inflated header rather than to the activity layout, so they are not
     * bound by ButterKnife; they are assigned in initView and must be set before showTasks runs.
     */
    TextView titleView,unitView;

    private RvHelper<NewTaskBean> rvHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_new_task;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("新手任务")
                .build();

        // With a null parent, LayoutInflater ignores the layout_* attributes on the header's root
        // view.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_new_task_header, null);
        titleView = headerView.findViewById(R.id.tv_new_task_title);
        unitView = headerView.findViewById(R.id.tv_new_task_Unit);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_common_line, null);

        // This constructor gets no SwipeRefreshLayout, unlike the refund screen.
        rvHelper = new RvHelper<>(rv, new NewTaskAdapter(mContext), this);
        rvHelper.getAdapter().addHeaderView(headerView);
        rvHelper.getAdapter().addFooterView(footerView);

        rv.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only tv_state clicks are handled; NewTaskAdapter registers that view as
                // clickable only for tasks with status "0", so finished tasks never reach this
                // branch.
                if(view.getId() == R.id.tv_state){
                    NewTaskBean bean = (NewTaskBean)adapter.getItem(position);
                    // A code that matches none of the branches does nothing.
                    if("xs_first_invite".equals(bean.getCode())){//邀请好友获得抽取奖励
                        ((NetBaseHelperUtil)mHelperUtil).startAty(LotteryActivity.class);
                    }else if("xs_ktcg".equals(bean.getCode())){//开通存管
                        new CunguanRequesUtil(mContext).startOperation("6");
                    }else if("xs_first_risk".equals(bean.getCode())){//风险测评
                        ((NetBaseHelperUtil)mHelperUtil).startAty(RiskActivity.class);
                    }else if("xs_first_invest".equals(bean.getCode())){//首次投资
                        // The preference is saved before MainActivity is started, so the value is
                        // already stored when that screen opens.
                        CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).save("successType","investHome");
                        ((NetBaseHelperUtil)mHelperUtil).startAty(MainActivity.class);
                    }else if("xs_first_sign".equals(bean.getCode())){//签到
                        ((NetBaseHelperUtil)mHelperUtil).startAty(SignActivity.class);
                    }
                }
            }
        });
    }

    @Override
    protected void extraInit() {
        // onLoadMore is empty as well, so nothing would page even if load-more fired.
        rvHelper.setLoadMoreEnabled(false);
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in extraInit refetches after the user returns from a task
        // screen, so finished tasks show their new status; each resume also shows the presenter's
        // progress dialog.
        mPresenter.loadTasks();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showTasks(NewTaskBeanListResult<NewTaskBean> result) {
        titleView.setText(result.getTopTitleFirst());
        // Joins the second title, the money and the unit into one spannable, with setBold chained
        // after the money segment; for example "可得" + "888" + "元".
        unitView.setText(SpannableStringUtils.getBuilder(mContext,result.getTopTitleSecond())
                .append(result.getTopTitleMoney()).setBold()
                .append(result.getTopTitleUnit())
                .create());
        List<NewTaskBean> taskBeans = result.getRows();
        rvHelper.setData(taskBeans);
    }
}
