/*
 * Shows an earnings calculator screen with an amount slider, a histogram of four rates, and two
 * rows that open further screens. onCreate inflates and binds the views, then wires the listeners
 * and starts the interactor. onResponse parses the JSON into an EarnCalculate, keeps the four
 * rates as strings with "0" for empty ones, and feeds them to the histogram as fractions. The
 * slider updates both the amount label and the histogram.
 */
package com.sytetor.financing.main.found.calculate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

public class CalculateActivity extends AppActivity implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener, BaseSuccessResponseView {

	@InjectView(R.id.hv)
	HistogramView histogramView;
	@InjectView(R.id.seekBar)
	SeekBar seekBar;
	@InjectView(R.id.tv_money)
	TextView tv_money;
	@InjectView(R.id.rel_moni_invest)
	RelativeLayout rel_moni_invest;
	@InjectView(R.id.rel_jiekuan_plan)
	RelativeLayout rel_jiekuan_plan;
	/**
	 * Stays null until a successful onResponse, so tapping the invest row earlier passes null as
	 * the extra.
	 */
	EarnCalculate earnCalculate;
	EarnCalculateInteractor interactor;
	String rateOne = "0";
	String rateTwo = "0";
	String rateFour = "0";
	String rateThree = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.sytetor.financing.R.layout.activity_found_calculate);
		// Must come after setContentView and before onPermissionAllowed, which dereferences the
		// bound fields.
		ButterKnife.inject(this);
		new DefaultTitleBar.DefaultBuilder(this).setTitle("收益计算器")
				.setStatusBarEnabled(statusBarEnabled)
				.setStatusBarStyle(1).build();
		onPermissionAllowed();
	}

	private void onPermissionAllowed() {
		rel_moni_invest.setOnClickListener(this);
		rel_jiekuan_plan.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		interactor = new EarnCalculateInteractor(this,this);
		interactor.getBaseUrl();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rel_moni_invest:
			intent.setClass(context, CalculateInvestActivity.class);
			intent.putExtra("earnCalculate", earnCalculate);
			startActivity(intent);
			break;
		case R.id.rel_jiekuan_plan:
			intent.setClass(context, JieKuanActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The label shows progress plus 1000 with grouping; for progress 99000 it reads "100,000".
		tv_money.setText(CommonUtil.decimalFormat("###,###").format(
				Float.parseFloat(String.valueOf(progress + 1000))));
		// The histogram gets the raw progress, without the 1000 offset used by the label.
		histogramView.setProgress(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onResponse(String tag, JSONObject response) {
		earnCalculate = new EarnCalculate(response);
		if (earnCalculate.isSuccess()) {
			rateOne = earnCalculate.getBankRate();
			rateTwo = earnCalculate.getJmjfDRate();
			rateThree = earnCalculate.getYuEbaoRate();
			rateFour= earnCalculate.getBankRate2();
			// Empty or null rates fall back to "0" so the parseFloat calls below get a number.
			if(TextUtils.isEmpty(rateOne)){
				rateOne="0";
			}
			if(TextUtils.isEmpty(rateTwo)){
				rateTwo="0";
			}
			if(TextUtils.isEmpty(rateThree)){
				rateThree="0";
			}
			if(TextUtils.isEmpty(rateFour)){
				rateFour="0";
			}
			// Moving the slider calls onProgressChanged when the value changes, which refreshes
			// the label and the histogram.
			seekBar.setProgress(99000);
			// The rates are passed in the order two, one, three, four, each as a fraction: "5.2"
			// becomes 0.052.
			histogramView.setRates(new float[] { Float.parseFloat(rateTwo) / 100,
					Float.parseFloat(rateOne) / 100,
					Float.parseFloat(rateThree) / 100,
					Float.parseFloat(rateFour) / 100 });
			histogramView.setSelectedColumn(2);
		} else {
			// On failure the rate fields keep their earlier values and only the message is shown.
			showHint(earnCalculate.getMessage());
		}
	}

}
