/*
 * Paged list of invite records with a summary header, built on the BaseRvDataActivity hooks. The
 * hooks supply the parser, a LotteryInteractor, the layout, the adapter and the empty-state
 * entity. requestData asks the interactor for one page by offset and pageSize. Replies tagged
 * InvisteRecorder go to the base handler for the rows, and addRecorderHeader then puts the totals
 * on top. onNoData and hideLoading remove that header whenever the list is empty.
 */
package com.sytetor.financing.main.found.lottery.invite;

import android.widget.LinearLayout;

import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.LotteryInvisteRecorder;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.found.lottery.LotteryInteractor;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

public class InviteRecorderActivity extends BaseRvDataActivity implements BaseSuccessResponseView{

    @InjectView(R.id.ll_out_rv)
    LinearLayout ll_out_rv;

    @Override
    protected BaseParseTool createParseTool() {
        return createRecorderEntity();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createLotteryInteractor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_lottery;
    }

    @Override
    protected void onPermissionAllowed() {
        // The title bar is added into ll_out_rv before the base setup in super runs.
        new DefaultTitleBar.DefaultBuilder(this,ll_out_rv)
                .setTitle("邀请记录")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        super.onPermissionAllowed();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new InviteRecorderAdapter(R.layout.adapter_lottery_invest_recorder);
    }

    /**
     * Relies on the base field interactor2 holding a LotteryInteractor, since the cast throws
     * otherwise.
     */
    @Override
    protected void requestData() {

        ((LotteryInteractor)interactor2).loadRecorder(offset,pageSize);
    }

    protected LotteryInteractor createLotteryInteractor(){
        return new LotteryInteractor(this,this);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        NoDataEntity entity = new NoDataEntity();
        entity.setTitle("暂无记录");
        entity.setMessage("快去邀请好友来领红包吧\n多分享多得哦");
        return entity;
    }

    @Override
    protected void onNoData(NoDataEntity noDataEntity) {
        // Removes a leftover header when the list ends up empty, so only the empty-state view
        // remains.
        if (adapter!=null&&adapter.getDataCount()==0&&adapter.getHeaderCount()>0){
            adapter.removeAllHeaders();
        }
    }

    protected LotteryInvisteRecorder createRecorderEntity(){
        return new LotteryInvisteRecorder();
    }

    @Override
    public void onResponse(String tag, JSONObject responseBody) {
        // Only the InvisteRecorder tag is handled. Any other tag is dropped without reaching
        // super.
        switch (tag){
            case "InvisteRecorder":
                // Rows are added first, so the header check in addRecorderHeader sees the updated
                // row count.
                super.onResponse(tag, responseBody);
                addRecorderHeader(responseBody);
                break;
        }
    }

    // Shows the summary header above the list once there is data; updates it if it already exists
    void addRecorderHeader(JSONObject responseBody){
        LotteryInvisteRecorder recorder = new LotteryInvisteRecorder(responseBody);
        // A header appears only when the reply succeeded and rows exist. A later page replaces
        // header 0 instead of adding a second header.
        if (recorder.isSuccess()&&adapter!=null&&adapter.getDataCount()>0){
            if (adapter.getHeaderCount()==0){
                adapter.addHeader(R.layout.adapter_lottery_invest_recorder_header,recorder);
            }else {
                adapter.setHeader(0,recorder);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (adapter!=null&&adapter.getDataCount()==0&&adapter.getHeaderCount()>0){
            adapter.removeAllHeaders();
        }
    }
}
