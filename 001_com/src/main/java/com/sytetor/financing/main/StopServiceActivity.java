package com.sytetor.financing.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.login.LoginInteractor;
import com.sytetor.financing.utils.AppManager;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.MyToast;

import org.json.JSONObject;

public class StopServiceActivity extends AppActivity implements BaseSuccessResponseView {

    @InjectView(R.id.tv_copyby)
    TextView tv_copyby;
    long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stop_service);
        ButterKnife.inject(this);
        onPermissionAllowed();
    }

    private void onPermissionAllowed() {
        tv_copyby.setText("\u00A9 " + CommonUtil.currentYear() +" " +
                "finance.example 保留所有权利");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new interactor is made on each resume with this activity as its context and response
        // view, so every return to the screen repeats the base URL request.
        LoginInteractor mLoginInteractor = new LoginInteractor(this, this);
        mLoginInteractor.getBaseUrl();
    }

    @Override
    public void onResponse(String action, JSONObject jsonObject) {
        BaseEntity entity = new BaseEntity(jsonObject);
        if (entity.isSuccess()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // a second back press within 2 seconds exits the app
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a warning stored at 9000 ms and a press at 10500 ms give 1500, which is not
            // over 2000, so the app exits; a gap of exactly 2000 also exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                MyToast.show(getApplicationContext(), "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp(context);
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
