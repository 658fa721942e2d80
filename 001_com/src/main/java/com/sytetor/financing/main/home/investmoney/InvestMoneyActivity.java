/*
 * Shows the member's invested amounts as a screen of totals, a ring chart and optional cards for
 * reservations and a rate-raising card. onCreate binds the views, builds the title bar and creates
 * an InvestMoneyInteractor whose summary request answers through onResponse. onResponse parses the
 * JSON into InvestMoneyInfo, fills the amount texts, feeds the three amounts to the chart and
 * shows or hides the extra cards. A DragListView listener moves the menu and swaps the title
 * between a label and the total as the list is dragged, using the dragOffset it accumulates. Taps
 * on the rows log an event code and open the matching record screen.
 */
package com.sytetor.financing.main.home.investmoney;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.InvestMoneyInfo;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.home.exceptionmoney.ExceptMoneyActivity;
import com.sytetor.financing.main.home.investingrecorder.InvestingDingRecorderActivity;
import com.sytetor.financing.main.home.investingrecorder.InvestingHuoRecorderActivity;
import com.sytetor.financing.main.home.investmoney.yuyue.YuyueRecorderActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.DragListView;
import com.sytetor.financing.view.huanxing.HuanXingBean;
import com.sytetor.financing.view.huanxing.HuanXingView;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestMoneyActivity extends AppActivity implements
		View.OnClickListener, BaseSuccessResponseView {
	@InjectView(R.id.ll_content)
	LinearLayout ll_content;
	@InjectView(R.id.tv_im_account)
	TextView tv_im_account;
	@InjectView(R.id.drag_view)
	DragListView drag_view;
	@InjectView(R.id.rl_menu)
	RelativeLayout rl_menu;
	@InjectView(R.id.ll_menu_content)
	LinearLayout ll_menu_content;
	@InjectView(R.id.rel_invest_money_hqlc)
	RelativeLayout rel_invest_money_hqlc;
	@InjectView(R.id.rel_invest_money_dqlc)
	RelativeLayout rel_invest_money_dqlc;
	@InjectView(R.id.rel_invest_money_tyj)
	RelativeLayout rel_invest_money_tyj;
	@InjectView(R.id.tv_invest_money_hqlc)
	TextView tv_invest_money_hqlc;
	@InjectView(R.id.tv_invest_money_dqlc)
	TextView tv_invest_money_dqlc;
	@InjectView(R.id.tv_invest_money_tyj)
	TextView tv_invest_money_tyj;
	@InjectView(R.id.huanxingview)
	HuanXingView huanxingview;
	@InjectView(R.id.tv_huanxing_tip_type)
	TextView tv_huanxing_tip_type;
	@InjectView(R.id.tv_huanxing_tip_account)
	TextView tv_huanxing_tip_account;

	@InjectView(R.id.tv_addcard_name)
	TextView tv_addcard_name;
	@InjectView(R.id.tv_addcard_date)
	TextView tv_startdate;
	@InjectView(R.id.tv_invest_money_cardRate)
	TextView tv_cardRate;
	@InjectView(R.id.tv_invest_money_percent)
	TextView tv_percent;
	@InjectView(R.id.ll_invest_money_jxk)
	LinearLayout ll_invest_money_jxk;

	@InjectView(R.id.ll_invest_money_yu)
	LinearLayout ll_invest_money_yu;
	@InjectView(R.id.tv_invest_money_yu)
	TextView tv_invest_money_yu;

	/**
	 * Running sum of every dy the drag listener has received; it is changed only in onChange and
	 * sets the menu's vertical translation.
	 */
	private float dragOffset = 0;
	/**
	 * Title text view taken from the title bar in onPermissionAllowed; the drag listener rewrites
	 * its text and fades it.
	 */
	private TextView titleView;
	/**
	 * Replaced on every response; bindHuanXingChart reads its amounts, so it must be set before
	 * that call.
	 */
	private InvestMoneyInfo info;
	InvestMoneyInteractor interactor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_invest_money);

		// Injection must come first, since onPermissionAllowed passes ll_content to the title bar
		// builder and bindListeners uses the injected rows and drag view.
		ButterKnife.inject(this);
		// This also creates the interactor and sends the summary request, so the response can
		// arrive at any point after this call.
		onPermissionAllowed();
		bindListeners();
	}

	private void bindListeners() {
		rel_invest_money_dqlc.setOnClickListener(this);
		rel_invest_money_hqlc.setOnClickListener(this);
		rel_invest_money_tyj.setOnClickListener(this);
		ll_invest_money_yu.setOnClickListener(this);

		// Each drag step scales and fades the menu content by top over height and shifts the whole
		// menu by the running offset.
		drag_view.setOnChangeListener(new DragListView.OnChangeListener() {

			@Override
			public void onChange(View dragView, int top, int dy, int height) {
				// Example: top 200 and height 400 give f = 0.5, so the menu content shows at half
				// size and half opacity.
				float f = (float) top / (float) height;
				dragOffset += dy;
				ViewCompat.setTranslationY(rl_menu, dragOffset);
				ViewCompat.setScaleX(ll_menu_content, f);
				ViewCompat.setScaleY(ll_menu_content, f);
				ViewCompat.setAlpha(ll_menu_content, f);

				float alpha;

				// past half the height the title shows the total amount instead of the label
				if (dragOffset < -height / 2) {
					// height / 2 is integer division. With height 400 and dragOffset -300, alpha
					// is (300 - 200) / 200 = 0.5 and the title shows the total text.
					alpha = ((-dragOffset - (height / 2)) / (height / 2));
					titleView.setText(tv_im_account.getText().toString());
				} else {
					// With height 400: dragOffset 0 gives alpha 1, and -200 gives 0. The label
					// fades out as the list rises to half the height, then the total fades in past
					// that point.
					alpha = ((dragOffset + (height / 2)) / (height / 2));
					titleView.setText("在投金额");
				}
				// The same alpha also scales the title, so it shrinks to nothing at the switch
				// point between the two texts.
				ViewCompat.setAlpha(titleView, alpha);
				ViewCompat.setScaleX(titleView, alpha);
				ViewCompat.setScaleY(titleView, alpha);

			}
		});
	}

	void onPermissionAllowed() {
		DefaultTitleBar.DefaultBuilder builder = new DefaultTitleBar
				.DefaultBuilder(this, ll_content)
				.setTitle("在投金额")
				.setTitleColor(R.color.colorFFFFFF)
				.setBackgroundColor(R.color.color026BB5)
				.setStatusBarEnabled(statusBarEnabled)
				.setLeftIcon(R.mipmap.img_title_back_white)
				.setBottomLineVisible(false)
				.setStatusBarStyle(2);

		DefaultTitleBar defaultTitleBar = builder.build();
		// The title bar must already be built when this is read, since the drag listener writes
		// into this view.
		titleView = (TextView) defaultTitleBar.getView(R.id.tv_title_title);
		// The activity is passed both as the owning activity and as the response view, so
		// successful replies come back to onResponse.
		interactor = new InvestMoneyInteractor(this, this);
		interactor.getBaseUrl();
	}

	/**
	 * Each row logs its own event code, then opens its record screen. The two record screens also
	 * receive a "flag" extra of "hqlc" or "dqlc". Any other id is ignored.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rel_invest_money_hqlc:
				UmengUtils.trackEvent(this, "A013");
				openActivityWithExtra(InvestingHuoRecorderActivity.class, "flag", "hqlc", false);
				break;
			case R.id.rel_invest_money_dqlc:
				UmengUtils.trackEvent(this, "A014");
				openActivityWithExtra(InvestingDingRecorderActivity.class, "flag", "dqlc", false);
				break;
			case R.id.rel_invest_money_tyj:
				UmengUtils.trackEvent(this, "A023");
				openActivity(ExceptMoneyActivity.class, false);
				break;
			case R.id.ll_invest_money_yu:
				UmengUtils.trackEvent(this, "A025");
				openActivity(YuyueRecorderActivity.class, false);
				break;
			default:
				break;
		}
	}

	/**
	 * Builds three chart segments in fixed order: current, regular and experience amounts. Each
	 * has its own color and title. The total is passed separately as the chart's whole.
	 */
	private void bindHuanXingChart() {
		// Each amount is turned into text by concatenation and then parsed, so any getter type
		// that prints as a number works here.
		float huoqizijin = Float.parseFloat("" + info.getCurMoney());

		float dinqizijin = Float.parseFloat("" + info.getRegMoney());

		float tiyanbao = Float.parseFloat("" + info.getExpMoney());
		float zongjin = Float.parseFloat("" + info.getTotalMoney());
		List<HuanXingBean> huanxing = new ArrayList<>();
		HuanXingBean huanXingBean = new HuanXingBean();
		huanXingBean.setColor(ResUtil.getColor2(this, R.color.colorF7AB00));
		huanXingBean.setValue(huoqizijin);
		huanXingBean.setTitle(ResUtil.getString2(this, R.string.inv_moeny_huo));
		huanxing.add(huanXingBean);
		HuanXingBean huanXingBean2 = new HuanXingBean();
		huanXingBean2.setColor(ResUtil.getColor2(this, R.color.color0E84D8));
		huanXingBean2.setValue(dinqizijin);
		huanXingBean2.setTitle(ResUtil.getString2(this, R.string.inv_moeny_ding));
		huanxing.add(huanXingBean2);
		HuanXingBean huanXingBean3 = new HuanXingBean();
		huanXingBean3.setColor(ResUtil.getColor2(this, R.color.colorFF6b00));
		huanXingBean3.setValue(tiyanbao);
		huanXingBean3.setTitle(ResUtil.getString2(this, R.string.inv_moeny_tiyanjin));
		huanxing.add(huanXingBean3);
		huanxingview.setData(huanxing, zongjin);
		// When a segment is selected, the tip shows its title and its amount formatted as
		// ###,##0.00, with both texts in the segment's color.
		huanxingview.setOnSelectListener(new HuanXingView.OnSelectListener() {
			@Override
			public void onSelect(HuanXingBean item) {
				tv_huanxing_tip_type.setText(item.getTitle());
				tv_huanxing_tip_account.setText(CommonUtil.decimalFormat("###,##0.00").format(item.getValue()));
				tv_huanxing_tip_type.setTextColor(item.getColor());
				tv_huanxing_tip_account.setTextColor(item.getColor());
			}
		});
	}

	@Override
	public void onResponse(String flag, JSONObject response) {
		// The response is parsed whatever flag it carries. A reply that is neither success nor
		// failure changes nothing on screen.
		info = new InvestMoneyInfo(response);
		if (info.isSuccess()) {


			tv_invest_money_hqlc.setText(CommonUtil.decimalFormat("###,##0.00").format(info.getCurMoney()));
			tv_invest_money_dqlc.setText(CommonUtil.decimalFormat("###,##0.00").format(info.getRegMoney()));
			tv_invest_money_tyj.setText(CommonUtil.decimalFormat("###,##0.00").format(info.getExpMoney()));
			tv_im_account.setText(CommonUtil.decimalFormat("###,##0.00").format(info.getTotalMoney()));


			bindHuanXingChart();

			// The reservation row appears only for a non-empty amount above zero. An empty string
			// or "0" hides it.
			if (!TextUtils.isEmpty(info.getReservationMoney()) && Double.parseDouble(info.getReservationMoney()) > 0) {
				ll_invest_money_yu.setVisibility(View.VISIBLE);
				tv_invest_money_yu.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(info.getReservationMoney())));
			} else {
				ll_invest_money_yu.setVisibility(View.GONE);
			}
			// "1" shows the rate-raising card and "0" hides it. Any other value leaves its
			// visibility as it was.
			if(info.getIsAddExist().equals("1")){
				ll_invest_money_jxk.setVisibility(View.VISIBLE);
				if (info.getAddRateCard() != null) {

					if(!TextUtils.isEmpty(info.getAddRateCard().getPart6())) {
						// The card's background must be a GradientDrawable for this cast to hold.
						// It is then recolored with the card's color string, which
						// Color.parseColor reads, for example in #RRGGBB form.
						GradientDrawable gradientDrawable = (GradientDrawable) ll_invest_money_jxk.getBackground();
						//背景色
						if (!TextUtils.isEmpty(info.getAddRateCard().getPart6())) {
							gradientDrawable.setColor(Color.parseColor(info.getAddRateCard().getPart6()));
						} else {
							//默认颜色
							gradientDrawable.setColor(Color.parseColor("#ED726E"));
						}
					}

					if (!TextUtils.isEmpty(info.getAddRateCard().getPart7())) {
						tv_addcard_name.setText(info.getAddRateCard().getPart7());
					}
					if (!TextUtils.isEmpty(info.getAddRateCard().getPart8())) {
						tv_startdate.setText("加息至："
								+
								CommonUtil.convertDate(info.getAddRateCard().getPart8(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
					}


					// Picks text sizes by the length of the formatted rate. A rate like 8.5 has
					// three characters and keeps 48sp and 18sp, while 12.5 has four and drops to
					// 30sp and 12sp.
					if (!TextUtils.isEmpty(info.getAddRateCard().getPart1())) {
						tv_cardRate.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(info.getAddRateCard().getPart1())));
						if (tv_cardRate.getText().length() > 3) {
							tv_cardRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
							tv_percent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						} else {
							tv_cardRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
							tv_percent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
						}
					}
				}
			}else if(info.getIsAddExist().equals("0")){
				ll_invest_money_jxk.setVisibility(View.GONE);
			}
		} else if (info.isFailure()) {
			showHint(info.getMessage());
		}
	}

	/**
	 * Sends a failed request again through the interactor. The params string is parsed back into
	 * JSON, and "true" in loadingFlag asks for a loading dialog. If the params are not valid JSON,
	 * the stack trace is printed and nothing is sent.
	 */
	@Override
	public void onRetry(String what, String url, String params, String loadingFlag) {
		super.onRetry(what, url, params, loadingFlag);
		try {
			JSONObject jsonObject = new JSONObject(params);
			boolean showDialog = Boolean.parseBoolean(loadingFlag);
			interactor.postJson(what, url, jsonObject, showDialog);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
