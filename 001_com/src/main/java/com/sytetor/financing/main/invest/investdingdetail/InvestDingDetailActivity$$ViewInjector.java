/*
 * Connects each view field of InvestDingDetailActivity to the view with the matching layout id,
 * and later clears those fields again. inject looks up every view through the ButterKnife Finder
 * in the given source, casts it to the field's declared type and stores it on the target. reset
 * sets the same 26 fields back to null. The fields stay null until inject has run, so the activity
 * must call it before touching any of them; reset drops the references so the views can be
 * released.
 */
package com.sytetor.financing.main.invest.investdingdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * T is bound to the activity type so the assignments below can write its package-private fields
 * directly. The activity's ButterKnife.inject(this) call in onCreate resolves to this injector.
 */
public class InvestDingDetailActivity$$ViewInjector<T extends com.sytetor.financing.main.invest.investdingdetail.InvestDingDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * Runs one required lookup per field, in declaration order. findRequiredView fails with an error
   * quoting the field description when the id is absent from source. castView fails the same way
   * when the found view is not the field's type. So a layout change that drops or retypes one of
   * these views stops the whole binding instead of leaving a single field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.tv_invest_ding_orderid = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_orderid, "field 'tv_invest_ding_orderid'"), R.id.tv_invest_ding_orderid, "field 'tv_invest_ding_orderid'");
    target.tv_invest_ding_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_type, "field 'tv_invest_ding_type'"), R.id.tv_invest_ding_type, "field 'tv_invest_ding_type'");
    target.tv_invest_ding_rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_rate, "field 'tv_invest_ding_rate'"), R.id.tv_invest_ding_rate, "field 'tv_invest_ding_rate'");
    target.tv_invest_ding_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_amount, "field 'tv_invest_ding_amount'"), R.id.tv_invest_ding_amount, "field 'tv_invest_ding_amount'");
    target.tv_invest_ding_redeem = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_redeem, "field 'tv_invest_ding_redeem'"), R.id.tv_invest_ding_redeem, "field 'tv_invest_ding_redeem'");
    target.tv_invest_ding_person = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_person, "field 'tv_invest_ding_person'"), R.id.tv_invest_ding_person, "field 'tv_invest_ding_person'");
    target.tv_invest_ding_earn = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_earn, "field 'tv_invest_ding_earn'"), R.id.tv_invest_ding_earn, "field 'tv_invest_ding_earn'");
    target.tv_invest_ding_bank = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_bank, "field 'tv_invest_ding_bank'"), R.id.tv_invest_ding_bank, "field 'tv_invest_ding_bank'");
    // The field name and the id differ here: the seekbar field is bound to id
    // tv_invest_ding_seekbar. The layout must keep that id, not one named after the field.
    target.seekbar = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_ding_seekbar, "field 'seekbar'"), R.id.tv_invest_ding_seekbar, "field 'seekbar'");
    target.tv_invest = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest, "field 'tv_invest'"), R.id.tv_invest, "field 'tv_invest'");
    // view_center is declared as a plain View, so the found view is assigned without castView, and
    // a view of any type under that id is accepted.
    target.view_center = (View) finder.findRequiredView(source, R.id.view_center, "field 'view_center'");
    target.ll_share_invest = finder.castView((View) finder.findRequiredView(source, R.id.ll_share_invest, "field 'll_share_invest'"), R.id.ll_share_invest, "field 'll_share_invest'");
    target.rel_invest_recorder = finder.castView((View) finder.findRequiredView(source, R.id.rel_invest_recorder, "field 'rel_invest_recorder'"), R.id.rel_invest_recorder, "field 'rel_invest_recorder'");
    target.tv_invest_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_invest_count, "field 'tv_invest_count'"), R.id.tv_invest_count, "field 'tv_invest_count'");
    target.ll_invest_ding_detail = finder.castView((View) finder.findRequiredView(source, R.id.ll_invest_ding_detail, "field 'll_invest_ding_detail'"), R.id.ll_invest_ding_detail, "field 'll_invest_ding_detail'");
    target.tv_project_detail = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_detail, "field 'tv_project_detail'"), R.id.tv_project_detail, "field 'tv_project_detail'");
    target.tv_project_detail1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_detail1, "field 'tv_project_detail1'"), R.id.tv_project_detail1, "field 'tv_project_detail1'");
    target.tv_project_detail2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_detail2, "field 'tv_project_detail2'"), R.id.tv_project_detail2, "field 'tv_project_detail2'");
    target.tv_count_rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_count_rate, "field 'tv_count_rate'"), R.id.tv_count_rate, "field 'tv_count_rate'");
    target.tv_count_rate1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_count_rate1, "field 'tv_count_rate1'"), R.id.tv_count_rate1, "field 'tv_count_rate1'");
    target.tv_count_rate2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_count_rate2, "field 'tv_count_rate2'"), R.id.tv_count_rate2, "field 'tv_count_rate2'");
    target.ll_invest_baozhang_mothod = finder.castView((View) finder.findRequiredView(source, R.id.ll_invest_baozhang_mothod, "field 'll_invest_baozhang_mothod'"), R.id.ll_invest_baozhang_mothod, "field 'll_invest_baozhang_mothod'");
    target.tv_baozhang_mothod = finder.castView((View) finder.findRequiredView(source, R.id.tv_baozhang_mothod, "field 'tv_baozhang_mothod'"), R.id.tv_baozhang_mothod, "field 'tv_baozhang_mothod'");
    target.tv_baozhang_mothod1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_baozhang_mothod1, "field 'tv_baozhang_mothod1'"), R.id.tv_baozhang_mothod1, "field 'tv_baozhang_mothod1'");
    target.tv_baozhang_mothod2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_baozhang_mothod2, "field 'tv_baozhang_mothod2'"), R.id.tv_baozhang_mothod2, "field 'tv_baozhang_mothod2'");
    target.ll_invest_up = finder.castView((View) finder.findRequiredView(source, R.id.ll_invest_up, "field 'll_invest_up'"), R.id.ll_invest_up, "field 'll_invest_up'");
  }

  /**
   * Mirrors inject: every field it filled is nulled here, so code running after reset must check
   * these fields before use. A field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.tv_invest_ding_orderid = null;
    target.tv_invest_ding_type = null;
    target.tv_invest_ding_rate = null;
    target.tv_invest_ding_amount = null;
    target.tv_invest_ding_redeem = null;
    target.tv_invest_ding_person = null;
    target.tv_invest_ding_earn = null;
    target.tv_invest_ding_bank = null;
    target.seekbar = null;
    target.tv_invest = null;
    target.view_center = null;
    target.ll_share_invest = null;
    target.rel_invest_recorder = null;
    target.tv_invest_count = null;
    target.ll_invest_ding_detail = null;
    target.tv_project_detail = null;
    target.tv_project_detail1 = null;
    target.tv_project_detail2 = null;
    target.tv_count_rate = null;
    target.tv_count_rate1 = null;
    target.tv_count_rate2 = null;
    target.ll_invest_baozhang_mothod = null;
    target.tv_baozhang_mothod = null;
    target.tv_baozhang_mothod1 = null;
    target.tv_baozhang_mothod2 = null;
    target.ll_invest_up = null;
  }
}
