/*
 * Shows a paged list of lending records for one product, with an optional header card of three
 * highlighted records. The product type and id are read from the launching intent before the
 * layout is set, and they are sent with every request. initView builds the header view and the
 * RvHelper that wraps the RecyclerView and SwipeRefreshLayout. extraInit starts the first load.
 * After that, RvHelper calls onLoadMore for further pages, and the presenter answers through
 * showRecordList, then stopRefresh. The header is filled only when a refresh returns enough
 * records, and it is added to the adapter at most once.
 */
package com.sytetor.financing.invest.record;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.record.InvestRecordBean;
import com.sytetor.financing.bean.invest.record.InvestRecordList;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.grecycleview.item.DividerDecoration;

import java.util.List;

/**
 * Function:       出借记录，包含了散标的跟原有产品的两种出借记录接口，通过参数控制
 */
public class InvestRecordActivity extends AbsNetBaseActivity<InvestRecordPresenter, InvestRecordModel>
        implements RvHelper.CallBack, InvestRecordContanct.View {


    /**
     * Owns the adapter and the refresh/paging state; its offset and page size are passed into
     * every request.
     */
    private RvHelper<InvestRecordBean> recordHelper;

    /**
     * Inflated once in initView and attached to the adapter lazily by fillHeader; the six
     * TextViews below are its name and amount slots.
     */
    private View headerView;
    private TextView name1View;
    private TextView money1View;
    private TextView name2View;
    private TextView money2View;
    private TextView name3View;
    private TextView money3View;

    /**
     * Both come from intent extras and go to the presenter unchanged on every request; they are
     * null when the extra is absent.
     */
    private String moneyPlanId;
    private String productType;


    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Read here, before initView and extraInit, so the first request already has them.
        moneyPlanId = getIntent().getStringExtra("product_money_plan_id");
        productType = getIntent().getStringExtra("product_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_record;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {

        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("出借记录").build();
        // Inflated without a parent, which is why the lint warning is suppressed; it shows nothing
        // until fillHeader adds it.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_invest_record, null);
        name1View = (TextView) headerView.findViewById(R.id.tv_name1);
        money1View = (TextView) headerView.findViewById(R.id.tv_money1);
        name2View = (TextView) headerView.findViewById(R.id.tv_name2);
        money2View = (TextView) headerView.findViewById(R.id.tv_money2);
        name3View = (TextView) headerView.findViewById(R.id.tv_name3);
        money3View = (TextView) headerView.findViewById(R.id.tv_money3);

        // Passing this as the callback is what makes RvHelper invoke onLoadMore.
        recordHelper = new RvHelper<>(rv, new InvestRecordAdapter(mContext), srl, this);
        // The decoration is handed the helper's adapter so it can take that adapter's items into
        // account when drawing dividers.
        rv.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setBackgroundColorRes(R.color.sys_color_white)
                .setColorRes(R.color.sys_color_divider)
                .setSizeRes(R.dimen.sys_margin)
                .setAdapter(recordHelper.getAdapter()).build());
        recordHelper.setEmptyText("暂无出借记录");

    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void extraInit() {
        super.extraInit();
        // The first load passes true, so the presenter's subscriber gets a real context.
        requestData(true);
    }

    @Override
    public void stopRefresh() {
        recordHelper.stopRefresh();

    }

    @Override
    public void showRecordList(InvestRecordList data) {
        List<InvestRecordBean> list = data.getRecordList();
        recordHelper.setData(list);
        List<InvestRecordBean> headerList = data.getRecordListThree();
        // isRefreshing is read after setData, and the header needs at least 3 header records and 5
        // list records; for example, 3 header records with 4 list records leave the header
        // untouched.
        if (recordHelper.isRefreshing() && headerList != null && headerList.size() >= 3 && list != null && list.size() >= 5) {
            fillHeader(headerList.get(0), headerList.get(1), headerList.get(2));
        }
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    /**
     * isShow true always requests with a visible progress context. Otherwise the flag sent is
     * false during a refresh and true for paging, and the presenter turns it into a null or real
     * context.
     */
    private void requestData(boolean isShow) {
        if (isShow) {
            mPresenter.loadRecords(productType, moneyPlanId, recordHelper.getOffset(), recordHelper.getPageSize(), true);
        } else {
            if (recordHelper.isRefreshing()) {
                mPresenter.loadRecords(productType, moneyPlanId, recordHelper.getOffset(), recordHelper.getPageSize(), false);
            } else {
                mPresenter.loadRecords(productType, moneyPlanId, recordHelper.getOffset(), recordHelper.getPageSize(), true);
            }
        }
    }


    /**
     * The first two slots are crossed: records A, B, C show as B, A, C. Later calls only overwrite
     * the texts, because hasHeaderView prevents a second addHeaderView of the same view.
     */
    private void fillHeader(InvestRecordBean header1, InvestRecordBean header2, InvestRecordBean header3) {

        name1View.setText(header2.getInvestPersonName());
        money1View.setText(header2.getBuyMoney());
        name2View.setText(header1.getInvestPersonName());
        money2View.setText(header1.getBuyMoney());
        name3View.setText(header3.getInvestPersonName());
        money3View.setText(header3.getBuyMoney());
        if (!recordHelper.getAdapter().hasHeaderView(headerView)) {
            recordHelper.getAdapter().addHeaderView(headerView);
        }
    }


}
