/*
 * Lists the user's messages in a paged, pull-to-refresh RecyclerView and opens a message when it
 * is tapped. RvHelper drives paging and calls back onLoadMore. loadMessages asks MsgPresenter for
 * a page at RvHelper's offset and page size, and the presenter answers through hideRefresh,
 * showMessages or an exception. Each result replaces msgResult, whose wap address is used to build
 * detail and mark-as-read links. Tapping an unread item first fires a mark-as-read request, then
 * routes by link type to a web page or an in-app VIEW intent.
 */
package com.sytetor.financing.mine.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.msg.MsgBean;
import com.sytetor.financing.bean.mine.msg.MsgResultBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

/**
 * 「我的」--「消息中心」列表页
 */

public class MsgActivity extends AbsNetBaseActivity<MsgPresenter, MsgModel> implements RvHelper.CallBack, MsgContact.View {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Holds the list state used below: offset, page size, refreshing flag, and the empty and
     * failed display.
     */
    private RvHelper<MsgBean> rvHelper;
    /**
     * Latest list response; clicks read its wap address, so links use whatever the most recent
     * page returned.
     */
    private MsgResultBean msgResult;

    @Override
    public int getLayoutId() {
        // This layout must contain the srl and rv views bound above.
        return R.layout.fragment_trade_record;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("消息中心").build();
    }

    @Override
    public void initPresenter() {
        // The presenter needs the model, the view and a Context; that context goes to the progress
        // subscriber when a dialog is wanted.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void extraInit() {
        super.extraInit();

        // This activity is the callback, so paging and pull-to-refresh come back through
        // onLoadMore.
        rvHelper = new RvHelper<>(mRecyclerView, new MsgAdapter(mContext), mSwipeRefreshWidget, this);
        rvHelper.setEmptyText("暂无消息");

        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);

                MsgBean msgBean = (MsgBean) adapter.getItem(position);
                // The cached uid is sent as memberId in the links built below.
                String uid = CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "start_uid");

                // Only unread ("0") messages send a read request; navigation follows at once and
                // does not wait for the asynchronous request.
                if ("0".equals(msgBean.getReadingStatus())) {
                    if ("3".equals(msgBean.getLinkType())) {
                        // For link type "3" the mark goes to the wap detail address itself with an
                        // empty id parameter; for example id 7 and uid 42 give
                        // "<wap>?id=7&memberId=42".
                        mPresenter.markAsRead(msgResult.getWapAddress() + "?id=" + msgBean.getId() + "&memberId=" + uid, "");
                    } else {
                        mPresenter.markAsRead(MsgContact.readUrl, msgBean.getId());
                    }

                }
                // For link type "1", detailUrl is used as the full page address.
                if ("1".equals(msgBean.getLinkType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_content", msgBean.getDetailUrl());
                    mHelperUtil.startAty(StaticWebActivity.class, bundle);
                } else if ("2".equals(msgBean.getLinkType())) {
                    // map the detail code to the in-app page type
                    int nativeId = 0;
                    // Example: detailUrl "5" gives nativeId 112 and "type=112" in the URI; an
                    // unlisted code keeps 0 and still launches with type=0.
                    if ("1".equals(msgBean.getDetailUrl())) {
                        nativeId = 1;
                    } else if ("4".equals(msgBean.getDetailUrl())) {
                        nativeId = 111;
                    } else if ("5".equals(msgBean.getDetailUrl())) {
                        nativeId = 112;
                    } else if ("11".equals(msgBean.getDetailUrl())) {
                        nativeId = 113;
                    } else if ("15".equals(msgBean.getDetailUrl())) {
                        nativeId = 114;
                    } else if ("16".equals(msgBean.getDetailUrl())) {
                        nativeId = 115;
                    } else if ("19".equals(msgBean.getDetailUrl())) {
                        nativeId = 116;
                    }
                    Uri uri = Uri.parse("android://app.example?type=" + nativeId);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The URI is resolved by whichever activity handles its scheme, and NEW_TASK
                    // starts that activity in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // Any other link type, including "3", opens the wap address with the message
                    // id and the member id.
                    Bundle bundle = new Bundle();
                    bundle.putString("url_content", msgResult.getWapAddress() + "?id=" + msgBean.getId() + "&memberId=" + uid);
                    mHelperUtil.startAty(StaticWebActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen, for example from a message detail,
        // reloads from RvHelper's current offset with a progress dialog.
        loadMessages(true);
    }

    @Override
    protected boolean interceptException(String code, ApiException e) {
        // Every exception routed here marks the list's pending load as failed, whatever its code.
        rvHelper.loadFailed();
        return false;
    }

    @Override
    public void hideRefresh() {
        rvHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadMessages(false);
    }

    /**
     * Only a pull-to-refresh load runs without the progress dialog, because the swipe spinner is
     * already showing; the first load and paging both pass true. Example: showDialog false with
     * isRefreshing true passes false.
     */
    private void loadMessages(boolean showDialog) {
        if (showDialog) {
            mPresenter.loadMessages(rvHelper.getOffset(), rvHelper.getPageSize(), true);
        } else if (rvHelper.isRefreshing()) {
            mPresenter.loadMessages(rvHelper.getOffset(), rvHelper.getPageSize(), false);
        } else {
            mPresenter.loadMessages(rvHelper.getOffset(), rvHelper.getPageSize(), true);
        }
    }

    @Override
    public void showMessages(MsgResultBean msgResultBean) {
        this.msgResult = msgResultBean;
        // Only the message list goes to RvHelper; the rest of the response stays in msgResult.
        rvHelper.setData(msgResultBean.getListMessage());
    }

    @Override
    public void onMarkReadSuccess() {
    }
}
