/*
 * Shows a submitted risk result. It reads the RiskResult from the "risk_result" extra before the
 * layout is inflated. It then chooses one of five header backgrounds from the numeric result type
 * and fills the text views. Its retake button starts RiskActivity again.
 */
package com.sytetor.financing.home.risk;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.risk.RiskResult;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

import io.reactivex.functions.Consumer;

public class RiskResultActivity extends AbsBaseActivity {

    @BindView(R.id.tv_risk_type)
    TextView tv_risk_type;
    @BindView(R.id.rl_ms)
    RelativeLayout rl_ms;
    @BindView(R.id.tv_risk_des)
    TextView tv_risk_des;
    @BindView(R.id.tv_risk_des_detail)
    TextView tv_risk_des_detail;
    @BindView(R.id.tv_re_risk)
    TextView tv_re_risk;
    @BindView(R.id.tv_risk_des_sugg)
    TextView tvRiskDesSugg;

    /**
     * This is null if the activity was started without the "risk_result" extra.
     */
    private RiskResult result;

    @Override
    public int getLayoutId() {
        return R.layout.activity_risk_result;
    }

    /**
     * The extra is read here, ahead of initView, so the result is already available when the views
     * are filled.
     */
    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        result= (RiskResult) getIntent().getSerializableExtra("risk_result");
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext)
                .setTitle("风险测评")
                .build();
        // With no result, every text view keeps its layout default, but the retake button is still
        // wired.
        if(result!=null){
            String typeStr=result.getResultType();
            // Any type that is null or not numeric fails to parse, and the exception is swallowed,
            // so it falls back to 0 and uses the first background. For example, "3" selects case
            // 3, while "7" matches no case and keeps the layout's background.
            int type=0;
            try{
                type=Integer.parseInt(typeStr);
            }catch (Exception e){

            }
            switch (type){
                case 0:rl_ms.setBackgroundResource(R.drawable.shape_risk_bg_gradient_baoshou);break;
                case 1:rl_ms.setBackgroundResource(R.drawable.shape_risk_bg_gradient_wenjian);break;
                case 2:rl_ms.setBackgroundResource(R.drawable.shape_risk_bg_gradient_pingheng);break;
                case 3:rl_ms.setBackgroundResource(R.drawable.shape_risk_bg_gradient_chengchang);break;
                case 4:rl_ms.setBackgroundResource(R.drawable.shape_risk_bg_gradient_jinqu);break;
                default:break;
            }
            tv_risk_type.setText(result.getThreeContent());
            tv_risk_des.setText(result.getResultInvest());
            tv_risk_des_detail.setText(result.getRiskContent());
            tvRiskDesSugg.setText(result.getSuggestionItem());
        }
        // Tapping retake opens a fresh questionnaire.
        RxViewUtil.clicks(mRxManager, tv_re_risk, new Consumer() {
            @Override
            public void accept(Object o) {
                ((BaseHelperUtil)mHelperUtil).startAty(RiskActivity.class,true);
            }
        });
    }
}
