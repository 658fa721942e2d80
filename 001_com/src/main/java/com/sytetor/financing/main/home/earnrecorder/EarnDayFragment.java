/*
 * Shows a member's earnings in one of three modes chosen by the "earnData" argument: cumulative
 * totals in a pie chart, or monthly or daily figures in a line chart. On first view creation the
 * views are injected, an interactor and a single chart fragment are built, and a request for the
 * chosen period goes out through loadData. onResponse parses the reply into the total fields or
 * the per-category lists, then fills the amount labels and hands the data to the chart. Chart
 * callbacks re-run the label updates or recolour them, and resumed with responseDropped defers
 * replies that arrive while paused.
 */
package com.sytetor.financing.main.home.earnrecorder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.core.fragment.FragmentChangeManager;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.entity.EarnDay;
import com.sytetor.financing.entity.EarnEntity;
import com.sytetor.financing.entity.EarnTotal;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.home.earnrecorder.line.LineData;
import com.sytetor.financing.main.home.earnrecorder.line.LineFragment;
import com.sytetor.financing.main.home.earnrecorder.pie.PieFragment;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and response view, and as listener for both chart types; only the
 * listener matching the mode is registered with the chart fragment.
 */
public class EarnDayFragment extends AppFragment implements View.OnClickListener,
        BaseSuccessResponseView, LineFragment.OnTabSelectedListener, PieFragment.OnItemChangedListener {
	@InjectView(R.id.tv_yuqi_rate)TextView tv_yuqi_rate;
	@InjectView(R.id.tv_sisun_scrib)TextView tv_sisun_scrib;
	@InjectView(R.id.rel_earn_more)RelativeLayout rel_earn_more;
	@InjectView(R.id.tv_earn_name)	TextView tv_earn_name;
	@InjectView(R.id.tv_recorder_more)TextView tv_recorder_more;
	@InjectView(R.id.img_next3)ImageView img_next3;

	/**
	 * Latest cumulative sums. A reply with a blank sum keeps the previous value, which starts at
	 * 0.
	 */
	private double currentTotal;
	private double fixedTotal;
	private double signTotal;
	private double experienceTotal;
	private double yuqiRateTotal;	//预期总收益
	/**
	 * Per-category series from the last successful daily or monthly reply. showValues reads the
	 * same index from each, so the lists are expected to line up by position.
	 */
	private ArrayList<EarnDay> currentEarnDays;
	private ArrayList<EarnDay> fixedEarnDays;
	private ArrayList<EarnDay> signEarnDays;
	private ArrayList<EarnDay> experienceEarnDays;
	private ArrayList<EarnDay> yuqiRateDays;
	/**
	 * X-axis labels for the daily chart, one per day; set only in daily mode.
	 */
	private ArrayList<String> dayLabels;
	/**
	 * True between onResume and onPause; onResponse processes replies only while it is set.
	 */
	private boolean resumed;
	/**
	 * Set when a reply is dropped while paused, so onResume repeats the last request once.
	 */
	private boolean responseDropped;

	/**
	 * Created in onPermissionAllowed before setupFragments, which already calls loadData through
	 * it.
	 */
	EarningRecorderInteractor interactor;

	/**
	 * Must be non-null because setupFragments calls equals on it; any value other than the two
	 * matched strings selects daily mode.
	 */
	String earnType;
	@InjectView(R.id.rel_earn_hqlc)RelativeLayout rel_earn_hqlc;
	@InjectView(R.id.rel_earn_dqlc)RelativeLayout rel_earn_dqlc;
	@InjectView(R.id.rel_earn_sign)RelativeLayout rel_earn_sign;
	@InjectView(R.id.rel_earn_tyj)RelativeLayout rel_earn_tyj;
	@InjectView(R.id.tv_earn_hqlc)TextView tv_earn_hqlc;
	@InjectView(R.id.tv_earn_hq)TextView tv_earn_hq;
	@InjectView(R.id.tv_earn_dqlc)TextView tv_earn_dqlc;
	@InjectView(R.id.tv_earn_dq)TextView tv_earn_dq;
	@InjectView(R.id.tv_earn_sign)TextView tv_earn_sign;
	@InjectView(R.id.tv_earn_si)TextView tv_earn_si;
	@InjectView(R.id.tv_earn_tyj)TextView tv_earn_tyj;
	@InjectView(R.id.tv_earn_t)TextView tv_earn_t;
	@InjectView(R.id.container)FrameLayout container;
	@InjectView(R.id.ll_tab)LinearLayout ll_tab;
	@InjectView(R.id.ll_view)LinearLayout ll_view;

	View rootView;
	/**
	 * Holds exactly one chart fragment at index 0, which the casts in onResponse and buildChart
	 * rely on; fragmentTags runs parallel to it.
	 */
	private List<Fragment> fragments;
	private List<String> fragmentTags;
	FragmentChangeManager changeManager;
	/**
	 * Kept for the re-request in onResume: empty in cumulative mode, derived from today's date
	 * otherwise.
	 */
	String date;
	/**
	 * Colour resource ids, not colour values, in the slice order current, fixed, sign, experience,
	 * matching the totals list and onItemChanged's indices.
	 */
	ArrayList<Integer> chartColors = new ArrayList<>();
	/**
	 * Month part of today's date in monthly mode; picks the initial value index and the chart's
	 * initial month.
	 */
	String month;
	String periodType; // 1日收益，2月收益，3累计收益

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null and carry "earnData" before the first view is built.
		earnType = getArguments().getString("earnData");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// A fragment whose view was built before returns the same view without injecting again or
		// sending a new request.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_earn, container,false);
            ButterKnife.inject(this, rootView);

			// Must follow inject, because setupFragments writes to the injected views.
			onPermissionAllowed();
			bindListeners();
		} 
		return rootView;
	}

	/**
	 * Order matters: the interactor must exist before setupFragments calls loadData, and the
	 * change manager needs the fragment lists that setupFragments fills.
	 */
	void onPermissionAllowed() {
		chartColors.add(R.color.colorF7AB00);
		chartColors.add(R.color.color0E84D8);
		chartColors.add(R.color.color80DA00);
		chartColors.add(R.color.colorFA5F5F);
        interactor = new EarningRecorderInteractor(this, this);
        setupFragments();
		changeManager = new FragmentChangeManager(getChildFragmentManager(), R.id.container, fragments, fragmentTags);
	}

	private void setupFragments(){
		fragments = new ArrayList<>();
		fragmentTags = new ArrayList<>();

		// Exact string matches choose the mode; each branch builds one chart fragment, sets which
		// views show, and sends the first request.
		if(earnType.equals("累计收益")){
			PieFragment fragment = PieFragment.newInstance(new ArrayList<Integer>(), new ArrayList<Double>());
			fragment.setOnItemChangedListener(this);
			fragments.add(fragment);
			fragmentTags.add(PieFragment.class.getSimpleName());

			resetTextColors();
			ll_view.setVisibility(View.GONE);
			container.setBackgroundColor(Color.parseColor("#F5F5F5"));
			ll_tab.setBackgroundColor(Color.parseColor("#F5F5F5"));
			rel_earn_more.setVisibility(View.GONE);
			tv_sisun_scrib.setText("预期累计收益(单位:元)");

			// The cumulative request sends an empty date.
			date = "";
			periodType = "3";
			loadData(date, periodType);

		}else if(earnType.equals("月收益")){
			LineFragment fragment = LineFragment.newInstance(new ArrayList<String>(),
					new ArrayList<LineData>());
			fragment.setOnTabSelectedListener(this);
			fragments.add(fragment);
			fragmentTags.add(LineFragment.class.getSimpleName());

			resetTextColors();
			ll_view.setVisibility(View.VISIBLE);
			container.setBackgroundColor(Color.parseColor("#FFFFFF"));
			ll_tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
			rel_earn_more.setVisibility(View.VISIBLE);
			tv_sisun_scrib.setText("预期月收益(单位:元)");
			tv_earn_name.setText("月收益曲线");
			tv_recorder_more.setText("");
			img_next3.setVisibility(View.GONE);

			// The monthly request sends a value that formatYear derives from today's date, while
			// month keeps the "MM" part for index selection; in March that text is "03" before
			// stripLeadingZero.
			date = CommonUtil.formatYear(CommonUtil.formatNow("yyyy-MM-dd"));
			month = CommonUtil.convertDate(CommonUtil.formatNow("yyyy-MM-dd"), "yyyy-MM-dd",
					"MM");
			month = CommonUtil.stripLeadingZero(month);
			periodType = "2";
			loadData(date, periodType);

		}else{
			LineFragment fragment = LineFragment.newInstance(new ArrayList<String>(),
					new ArrayList<LineData>());
			fragment.setOnTabSelectedListener(this);
			fragments.add(fragment);
			fragmentTags.add(LineFragment.class.getSimpleName());

			resetTextColors();
			ll_view.setVisibility(View.VISIBLE);
			container.setBackgroundColor(Color.parseColor("#FFFFFF"));
			ll_tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
			rel_earn_more.setVisibility(View.VISIBLE);
			tv_sisun_scrib.setText("预期日收益(单位:元)");
			tv_earn_name.setText("日收益曲线");
			tv_recorder_more.setText("更多记录");
			img_next3.setVisibility(View.VISIBLE);

			// Daily mode requests by today's full yyyy-MM-dd date.
			date = CommonUtil.formatNow("yyyy-MM-dd");
			periodType = "1";
			loadData(date, periodType);
		}
		
	}

	@Override
	public void onTabSelected(int index, String desc, List<Float> currentVisibleList) {
		// The tab index is taken as one-based: index 3 shows the values at list position 2.
		showValues(index - 1);
	}

	@Override
	public void onItemChanged(int selectedIndex, int animationTime, double value, boolean isFromCenterView) {
		// All pairs go back to their default colours first, so at most one pair is highlighted; a
		// change not from the centre view leaves none highlighted.
		resetTextColors();
		if(isFromCenterView){
			// Indices 0 to 3 follow the totals order current, fixed, sign, experience, and each
			// highlight uses that slice's chartColors entry; any other index highlights nothing.
			if(selectedIndex == 0){
				tv_earn_hqlc.setTextColor(getResources().getColor(R.color.colorF7AB00));
				tv_earn_hq.setTextColor(getResources().getColor(R.color.colorF7AB00));
			}else if(1 == selectedIndex){
				tv_earn_dqlc.setTextColor(getResources().getColor(R.color.color0E84D8));
				tv_earn_dq.setTextColor(getResources().getColor(R.color.color0E84D8));
			}else if(2 == selectedIndex){
				tv_earn_sign.setTextColor(getResources().getColor(R.color.color80DA00));
				tv_earn_si.setTextColor(getResources().getColor(R.color.color80DA00));
			}else if(3 == selectedIndex){
				tv_earn_tyj.setTextColor(getResources().getColor(R.color.colorFA5F5F));
				tv_earn_t.setTextColor(getResources().getColor(R.color.colorFA5F5F));
			}
		}		
	}

	void loadData(String date, String periodType) {
	    // onResponse reads periodType from the field, not from this argument, so callers pass the
	    // field values.
	    interactor.requestMemberList(date, periodType);
	}

	private void bindListeners() {
		rel_earn_more.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_earn_more:
				// Only daily mode opens the record list; in monthly mode the row is visible but a
				// click does nothing, and cumulative mode hides it.
				if("1".equals(periodType)){
					intent.setClass(context, EarningRecorderActivity.class);
					startActivity(intent);
				}
				break;
            default:
                break;
		}
		
	}

	/**
	 * A null list gives an empty series, and every getMoney() must parse as a float. Failures here
	 * fall outside the try below.
	 */
	private void buildChart(){
        ArrayList<LineData> lineDatas = new ArrayList<>();

		// Series order and colours match the pie slices and chartColors: current, fixed, sign,
		// experience.
		LineData lineData1 = new LineData();
		lineData1.setColor(Color.parseColor("#F7AB00"));
		List<Float> lineValues1 = new ArrayList<>();
		for(int i = 0 ; null != currentEarnDays && i < currentEarnDays.size() ; i++){
			lineValues1.add(Float.valueOf(currentEarnDays.get(i).getMoney()));
		}
		lineData1.setValues(lineValues1);
		lineDatas.add(lineData1);

		LineData lineData2 = new LineData();
		lineData2.setColor(Color.parseColor("#0E84D8"));
		List<Float> lineValues2 = new ArrayList<>();
		for(int i = 0 ; null != fixedEarnDays && i < fixedEarnDays.size() ; i++){
			lineValues2.add(Float.valueOf(fixedEarnDays.get(i).getMoney()));
		}
		lineData2.setValues(lineValues2);
		lineDatas.add(lineData2);

		LineData lineData3 = new LineData();
		lineData3.setColor(Color.parseColor("#80DA00"));
		List<Float> lineValues3 = new ArrayList<>();
		for(int i = 0 ; null != signEarnDays && i < signEarnDays.size() ; i++){
			lineValues3.add(Float.valueOf(signEarnDays.get(i).getMoney()));
		}
		lineData3.setValues(lineValues3);
		lineDatas.add(lineData3);

		LineData lineData4 = new LineData();
		lineData4.setColor(getResources().getColor(R.color.colorFA5F5F));
		List<Float> lineValues4 = new ArrayList<>();
		for(int i = 0 ; null != experienceEarnDays && i < experienceEarnDays.size() ; i++){
			lineValues4.add(Float.valueOf(experienceEarnDays.get(i).getMoney()));
		}
		lineData4.setValues(lineValues4);
		lineDatas.add(lineData4);

		try {
			ArrayList<String> xValues = new ArrayList<>();
			// Cumulative mode never reaches here, since onResponse handles periodType "3"
			// separately.
			if ("1".equals(periodType)){
				for(int i = 0 ; i < dayLabels.size() ; i++){
					// The last label is replaced: with seven labels, the first six are shown as
					// received and the seventh reads 昨日.
					if( i == dayLabels.size() - 1){
						xValues.add("昨日");
					} else{
						xValues.add(dayLabels.get(i));
					}
				}
				((LineFragment) fragments.get(0)).setData(xValues, lineDatas, dayLabels.size(), "日");
			}else if ("2".equals(periodType)){
				// Monthly mode always shows twelve points labelled 1 to 12, and month, for example
				// "3", is passed as an int.
				for(int i = 0 ; i < 12 ; i++){
					xValues.add(String.valueOf(i+1));
				}
				((LineFragment) fragments.get(0)).setData(xValues, lineDatas, Integer.parseInt(month), "月");
			}
		} catch (Exception e) {
			// A null dayLabels, an unparsable month or a non-line fragment at index 0 lands here;
			// it is logged and the chart keeps whatever it showed before.
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResponse drops any reply that arrives while the fragment is paused. A dropped reply
		// is requested again here.
		resumed = true;
		if (responseDropped) {
			responseDropped = false;
			// Repeats the request with the stored date and periodType; the dropped reply itself
			// was not kept.
			loadData(date, periodType);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// From here until the next onResume, onResponse only records that a reply was missed.
		resumed = false;
	}

	@Override
	public void onResponse(String url, JSONObject jsonObject) {
		// The reply is discarded rather than queued; only the flag survives.
		if (!resumed)
			responseDropped = true;
		if (resumed) {
			// Cumulative replies parse as EarnTotal, all others as EarnEntity.
			if ("3".equals(periodType)) {
				EarnTotal totalEntity = new EarnTotal(jsonObject);
				if (totalEntity.isSuccess()) {
					// Each sum overwrites its field only when non-empty, so a blank sum keeps the
					// previous value.
					if (!TextUtils.isEmpty(totalEntity.getFreeSum()))
						currentTotal = CommonUtil.toDouble(totalEntity.getFreeSum());
	
					if (!TextUtils.isEmpty(totalEntity.getTermSum()))
						fixedTotal = CommonUtil.toDouble(totalEntity.getTermSum());
	
					if (!TextUtils.isEmpty(totalEntity.getSignSum()))
						signTotal = CommonUtil.toDouble(totalEntity.getSignSum());
	
					if (!TextUtils.isEmpty(totalEntity.getExperienceSum()))
						experienceTotal = CommonUtil.toDouble(totalEntity
								.getExperienceSum());
	
					if (!TextUtils.isEmpty(totalEntity.getGrandSum()))
						yuqiRateTotal = CommonUtil.toDouble(totalEntity.getGrandSum());
	
					// Order must match chartColors so each slice gets its colour.
					ArrayList<Double> totals = new ArrayList<>();
					totals.add(currentTotal);
					totals.add(fixedTotal);
					totals.add(signTotal);
					totals.add(experienceTotal);
					// The fragment is shown before it receives data.
					changeManager.showFragment(0);
					((PieFragment) fragments.get(0)).setData(chartColors, totals);
					showTotals();
				} else {
					// On failure the message is shown, and the old totals and chart stay.
					showHint(totalEntity.getMessage());
				}
			}else {
				EarnEntity list = new EarnEntity(jsonObject);
				if (list.isSuccess()) {
					// All five lists are replaced, possibly by null; showValues and buildChart
					// skip null lists.
					currentEarnDays = list.getFreeList();
					fixedEarnDays = list.getTermList();
					signEarnDays = list.getSignList();
					experienceEarnDays = list.getExperienceList();
					yuqiRateDays = list.getGrandList();

					if("1".equals(periodType)){
						// dayLabels comes from getFreeDayLabels and labels all four series.
						dayLabels = list.getFreeDayLabels();
						// The newest day is selected first.
						if (null != currentEarnDays && currentEarnDays.size() > 0)
                            showValues(currentEarnDays.size() - 1);
					}else {
						// Month "3" selects position 2; without a month no values are shown here.
						if(!TextUtils.isEmpty(month))
							showValues(Integer.parseInt(month) - 1);
					}
					// The chart is shown and filled after the labels, and buildChart reads the
					// lists set above.
					changeManager.showFragment(0);
					buildChart();
				} else {
					showHint(list.getMessage());
				}
			}
		}
		
	}

	void showValues(int index) {
		// Each list is indexed on its own and guarded only for null or empty, so index must be in
		// range for every non-empty list, and each money string must parse as a double.
		if (null != yuqiRateDays && yuqiRateDays.size() > 0) {
			// With the usual DecimalFormat meaning of "###,##0.00", 1234.5 shows as 1,234.50. The
			// expected total has no plus sign, unlike the four categories.
			tv_yuqi_rate.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(yuqiRateDays.get(index).getMoney())));
		}

		if (null != currentEarnDays && currentEarnDays.size() > 0) {
			tv_earn_hqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(currentEarnDays.get(index).getMoney())));
		}

		if (null != fixedEarnDays && fixedEarnDays.size() > 0) {
			tv_earn_dqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(fixedEarnDays.get(index).getMoney())));
		}

		if (null != signEarnDays && signEarnDays.size() > 0) {
			tv_earn_sign.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(signEarnDays.get(index).getMoney())));
		}

		if (null != experienceEarnDays && experienceEarnDays.size() > 0) {
			tv_earn_tyj.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(experienceEarnDays.get(index).getMoney())));
		}
	}

	void showTotals() {
		// Same format as showValues but from the stored totals, so no string parsing happens here.
		tv_yuqi_rate.setText(CommonUtil.decimalFormat("###,##0.00").format(yuqiRateTotal));

		tv_earn_hqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(currentTotal));

		tv_earn_dqlc.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(fixedTotal));

		tv_earn_sign.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(signTotal));

		tv_earn_tyj.setText("+" + CommonUtil.decimalFormat("###,##0.00").format(experienceTotal));

	}

	void resetTextColors() {
		// Views that receive amounts get colorFF4657 and their partner views get color_black;
		// onItemChanged relies on this to clear the previous highlight.
		tv_earn_hq.setTextColor(getResources().getColor(R.color.color_black));
		tv_earn_hqlc.setTextColor(getResources().getColor(R.color.colorFF4657));

		tv_earn_dq.setTextColor(getResources().getColor(R.color.color_black));
		tv_earn_dqlc.setTextColor(getResources().getColor(R.color.colorFF4657));

		tv_earn_si.setTextColor(getResources().getColor(R.color.color_black));
		tv_earn_sign.setTextColor(getResources().getColor(R.color.colorFF4657));


		tv_earn_t.setTextColor(getResources().getColor(R.color.color_black));
		tv_earn_tyj.setTextColor(getResources().getColor(R.color.colorFF4657));
	}

	@Override
	public void logRetry(String url, String method, String body, String callbackId) {
		// The base class handles the retry first; this method then re-sends the body through the
		// interactor.
		super.logRetry(url, method, body, callbackId);
		try {
			// A body that is not a JSON object throws JSONException, which is logged, and nothing
			// is re-sent.
			JSONObject jsonObject = new JSONObject(body);
			// parseBoolean gives true only for "true" in any letter case; any other callbackId,
			// null included, gives false.
			boolean responseOnly = Boolean.parseBoolean(callbackId);
            interactor.postJson(url, method, jsonObject, responseOnly);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
