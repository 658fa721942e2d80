/*
 * Binds the thirteen view fields of ErWeiMaActivity to the views in its layout, and clears them
 * again. inject looks up each id in the source through the Butter Knife finder, casts the view to
 * the field's declared type and stores it on the target. reset sets every one of those fields back
 * to null. ErWeiMaActivity calls ButterKnife.inject right after setContentView, so the lookups run
 * against the layout it has just set.
 */
package com.sytetor.financing.main.found.lottery.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class ErWeiMaActivity$$ViewInjector<T extends com.sytetor.financing.main.found.lottery.invite.ErWeiMaActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required. If an id is absent from the source, findRequiredView fails
     * and puts the quoted field description in its message. castView does the same when the view's
     * class doesn't match the field type. The single view local is reused for each pair of calls.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_hongbao, "field 'rl_hongbao'");
        target.rl_hongbao = (RelativeLayout) finder.castView(view, R.id.rl_hongbao, "field 'rl_hongbao'");
        view = finder.findRequiredView(source, R.id.rl_erweima, "field 'rl_erweima'");
        target.rl_erweima = (RelativeLayout) finder.castView(view, R.id.rl_erweima, "field 'rl_erweima'");
        view = finder.findRequiredView(source, R.id.img_ewm, "field 'img_ewm'");
        target.img_ewm = (ImageView) finder.castView(view, R.id.img_ewm, "field 'img_ewm'");
        view = finder.findRequiredView(source, R.id.tv_ewm_des, "field 'tv_ewm_des'");
        target.tv_ewm_des = (TextView) finder.castView(view, R.id.tv_ewm_des, "field 'tv_ewm_des'");
        view = finder.findRequiredView(source, R.id.ll_chongshi, "field 'll_chongshi'");
        target.ll_chongshi = (LinearLayout) finder.castView(view, R.id.ll_chongshi, "field 'll_chongshi'");
        view = finder.findRequiredView(source, R.id.tv_chongshi, "field 'tv_chongshi'");
        target.tv_chongshi = (TextView) finder.castView(view, R.id.tv_chongshi, "field 'tv_chongshi'");
        view = finder.findRequiredView(source, R.id.tv_chongshi_des, "field 'tv_chongshi_des'");
        target.tv_chongshi_des = (TextView) finder.castView(view, R.id.tv_chongshi_des, "field 'tv_chongshi_des'");
        view = finder.findRequiredView(source, R.id.tv_zudui, "field 'tv_zudui'");
        target.tv_zudui = (TextView) finder.castView(view, R.id.tv_zudui, "field 'tv_zudui'");
        view = finder.findRequiredView(source, R.id.ll_jiangbei, "field 'll_jiangbei'");
        target.ll_jiangbei = (LinearLayout) finder.castView(view, R.id.ll_jiangbei, "field 'll_jiangbei'");
        view = finder.findRequiredView(source, R.id.tv_lottery_limit_count, "field 'tv_lottery_limit_count'");
        target.tv_lottery_limit_count = (TextView) finder.castView(view, R.id.tv_lottery_limit_count, "field 'tv_lottery_limit_count'");
        view = finder.findRequiredView(source, R.id.ll_lottery_friends_recorder, "field 'll_lottery_friends_recorder'");
        target.ll_lottery_friends_recorder = (LinearLayout) finder.castView(view, R.id.ll_lottery_friends_recorder, "field 'll_lottery_friends_recorder'");
        view = finder.findRequiredView(source, R.id.tv_lottery_inviste_count, "field 'tv_lottery_inviste_count'");
        target.tv_lottery_inviste_count = (TextView) finder.castView(view, R.id.tv_lottery_inviste_count, "field 'tv_lottery_inviste_count'");
        view = finder.findRequiredView(source, R.id.img_inviste_regular, "field 'img_inviste_regular'");
        target.img_inviste_regular = (ImageView) finder.castView(view, R.id.img_inviste_regular, "field 'img_inviste_regular'");
    }

    /**
     * Clears each field that inject sets, so the target no longer holds its views once it is
     * reset. Any field added to inject must also be nulled here.
     */
    @Override public void reset(T target) {
        target.rl_hongbao = null;
        target.rl_erweima = null;
        target.img_ewm = null;
        target.tv_ewm_des = null;
        target.ll_chongshi = null;
        target.tv_chongshi = null;
        target.tv_chongshi_des = null;
        target.tv_zudui = null;
        target.ll_jiangbei = null;
        target.tv_lottery_limit_count = null;
        target.ll_lottery_friends_recorder = null;
        target.tv_lottery_inviste_count = null;
        target.img_inviste_regular = null;
    }
}
