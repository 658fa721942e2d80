/*
 * Shows the redeem result with the redeemed amount and the expected earnings from intent extras,
 * and returns to MainActivity when OK or back is pressed. onCreate injects the views, fills the
 * title and the amounts, then attaches the click listener.
 */
package com.sytetor.financing.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class SuccessRedeemActivity extends AppActivity implements View.OnClickListener {

	@InjectView(R.id.btn_ok)
	TextView btn_ok;

	@InjectView(R.id.tv_redeem_money)
	TextView tv_redeem_money;

	@InjectView(R.id.tv_redeem_earn)
	TextView tv_redeem_earn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success_redeem);
		ButterKnife.inject(this);
		onPermissionAllowed();
		bindListeners();
	}

	/**
	 * Both extras are parsed with parseDouble and shown grouped with two decimals plus the unit
	 * character, so 1234.5 shows as 1,234.50 followed by it.
	 */
	private void onPermissionAllowed() {
		String buyMoney = getIntent().getStringExtra("buyMoney");
		String expectedRevenue = getIntent().getStringExtra("expectedRevenue");
        new DefaultTitleBar.DefaultBuilder(this).
                setTitle("转出").
                setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        tv_redeem_money.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(buyMoney)) + "元");
        tv_redeem_earn.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(expectedRevenue)) + "元");
	}
	
	private void bindListeners() {
		btn_ok.setOnClickListener(this);
	}

	@Override
	public void onCancelDialog() {
		Intent intent = new Intent(this,MainActivity.class);
		// Stores "investHome" under successType before starting MainActivity, a different value
		// from the one the other success pages store.
		Preference.getInstance().put("successType", "investHome");
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// After the default back handling the same path as OK runs, so back also opens
		// MainActivity.
		super.onBackPressed();


		onCancelDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_ok:

				onCancelDialog();
				break;
			default:
				break;
		}
	}
}
