/*
 * Shows two switches for gesture login and keeps them in step with flags stored through PwdHelper.
 * initView sets the title and attaches both listeners, and every onResume re-reads the stored
 * flags and sets both switches. Turning gesture login on only launches GestureFingerEditActivity,
 * so a switch the user turned on shows off again on return if that screen did not store the open
 * flag. Turning it off writes the flag directly.
 */
package com.sytetor.financing.mine.set.password;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.set.password.ui.GestureFingerEditActivity;
import com.sytetor.smallelement.SwitchButton;

/**
 *  手势密码  关闭手势  编辑手势
 */
public class PasswordGusterActivity extends AbsBaseActivity {

    @BindView(R.id.hand_password)
    SwitchButton hand_password;
    @BindView(R.id.hand_password_guiji)
    SwitchButton hand_password_guiji ;
    @BindView(R.id.view_guiji)
    View view_guiji ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_guester_manager;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(PasswordGusterActivity.this).setTitle("手势设置").build();
        bindSwitchListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showGestureEditIfNeeded();
    }


    /**
     * 初始化
     */
    protected void bindSwitchListeners() {
        hand_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UmengUtils.trackEvent(PasswordGusterActivity.this,"D024");
                // Starts the edit screen only while the stored flag is still off; checking while
                // it is already on does nothing.
                if (isChecked && !PwdHelper.isGestureOpen(mContext)) {
                    //开启手势
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(GestureFingerEditActivity.class);
                } else if (!isChecked) {
                    PwdHelper.setGestureOpen(mContext, false);

                }
            }
        });

        hand_password_guiji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UmengUtils.trackEvent(PasswordGusterActivity.this,"D024");
                // Writes the inverse of the switch state: checked stores false, unchecked stores
                // true.
                if (isChecked) {
                    PwdHelper.setGestureClosePathEnabled(mContext,false);
                } else {
                    PwdHelper.setGestureClosePathEnabled(mContext,true);
                }
            }
        });
    }


    /**
     * 设置手势
     */
    public void showGestureEditIfNeeded() {
        boolean isOpen = PwdHelper.isGestureOpen(mContext);
        hand_password.setChecked(isOpen);

        // Negates the stored value to match that inverse write, so a stored false shows the switch
        // checked.
        boolean isGuijiOpen = !PwdHelper.isGestureClosePathEnabled(mContext);
        hand_password_guiji.setChecked(isGuijiOpen);
    }

}
