/*
 * Shows the user's name, a masked ID card number, a masked phone number and the avatar from an
 * AccountEntity extra, and lets the user log out or replace the avatar. A row is hidden when its
 * value is missing or too short, and the whole block is hidden when there is no entity. Tapping
 * the avatar builds a PopupWindowPhotoHelper and asks for storage permission. The base class then
 * calls onPermissionGranted, which shows the popup. Choosing the camera asks for camera permission
 * and opens it, and activity results are handed back to the helper. onUpload sends the chosen
 * files through AccountInteractor. The server reply returns to onResponse, which shows the new
 * image.
 */
package com.sytetor.financing.main.account.accountdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.AccountEntity;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONObject;

/**
 * 账户详情
 * 描述：此类描述的是:账户
 */
public class AccountDetailActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView, PopupWindowPhotoHelper.OnTakePhotoListener, PopupWindowPhotoHelper.UpLoadImgListener {

    @InjectView(R.id.tv_exit_login)
    TextView tv_exit_login;

    @InjectView(R.id.rel_account_name)
    RelativeLayout rel_account_name;

    @InjectView(R.id.rel_account_card)
    RelativeLayout rel_account_card;

    @InjectView(R.id.rel_account_phone)
    RelativeLayout rel_account_phone;

    @InjectView(R.id.rel_image_head)
    RelativeLayout rel_image_head;

    @InjectView(R.id.ll_account_info)
    LinearLayout ll_account_info;

    @InjectView(R.id.img_head)
    ImageView img_head;

    @InjectView(R.id.tv_name)
    TextView tv_name;

    @InjectView(R.id.tv_id_card)
    TextView tv_id_card;

    @InjectView(R.id.tv_mobile)
    TextView tv_mobile;

    @InjectView(R.id.line_name)
    View line_name;

    @InjectView(R.id.line_card)
    View line_card;

    /**
     * Stays null until the avatar row is tapped, and each tap creates a new helper. The null
     * checks in onPermissionGranted, onActivityResult and onDestroy depend on this.
     */
    private PopupWindowPhotoHelper photoHelper;
    /**
     * Created with this activity as both host and response listener, so each successful request
     * comes back to onResponse.
     */
    AccountInteractor accountInteractor;
    String maskedIdCard, maskedMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        ButterKnife.inject(this);
        onPermissionAllowed();
        initListeners();
    }

    protected void onPermissionAllowed() {
        accountInteractor = new AccountInteractor(this, this);
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("\u8d26\u6237\u8be6\u60c5")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        AccountEntity accountEntity = getIntent().getParcelableExtra("accountEntity");
        if (accountEntity != null) {

            // Masking needs at least 15 characters. It keeps the first 6 and the last 4 and puts
            // six asterisks between them, so an 18-character number becomes 16 characters. A null
            // or shorter value hides the row and its separator.
            if ((accountEntity.getIdCard() != null) && (accountEntity.getIdCard().length() >= 15)) {
                maskedIdCard = accountEntity.getIdCard().substring(0, 6) + "******" + accountEntity.getIdCard().substring(accountEntity.getIdCard().length() - 4);
                tv_id_card.setText(maskedIdCard);
            } else {
                rel_account_card.setVisibility(View.GONE);
                line_card.setVisibility(View.GONE);
            }
            maskedMobile = accountEntity.getPhone();
            // Needs more than 10 characters, for example 11 digits. It keeps the first 3 and the
            // last 4 with four asterisks between them, so the length stays 11. Otherwise only the
            // phone row is hidden; it has no separator.
            if ((maskedMobile != null) && (maskedMobile.length() > 10)) {
                maskedMobile = maskedMobile.substring(0, 3) + "****" + maskedMobile.substring(maskedMobile.length() - 4);
                tv_mobile.setText(maskedMobile);
            } else {
                rel_account_phone.setVisibility(View.GONE);
            }
            // An empty or null name hides the name row together with its separator line.
            if (!TextUtils.isEmpty(accountEntity.getName())) {
                tv_name.setText(accountEntity.getName());
            } else {
                rel_account_name.setVisibility(View.GONE);
                line_name.setVisibility(View.GONE);
            }

            // Picasso shows the default logo if the load fails. With no path, the layout's own
            // image stays.
            if (!TextUtils.isEmpty(accountEntity.getImgPath())) {
                Picasso.with(this).load(accountEntity.getImgPath()).error(R.mipmap.img_defalt_logo).into(img_head);
            }

        } else {
            // Without an entity, the whole info block is hidden and none of the rows above are
            // filled.
            ll_account_info.setVisibility(View.GONE);
        }

    }


    void initListeners() {
        tv_exit_login.setOnClickListener(this);
        rel_image_head.setOnClickListener(this);
    }

    @Override
    public void onResponse(String tag, final JSONObject response) {
        // Only the avatar upload reply is handled here. Responses with any other tag, such as the
        // logout request, are ignored.
        if (tag.equals("headImgPictureUpload")) {
            BaseEntity headEntity = new BaseEntity(response);
            if (headEntity.isSuccess()) {
                JSONObject jsonObject = response.optJSONObject("data");
                // The new image address is read from data.path, and an absent key yields "". An
                // empty path skips the load.
                final String path = jsonObject.optString("path", "");
                if (path != null && !path.equals("")) {
                    // The "user_avaurl" preference is written only inside onSuccess(), not before the load
                    // starts.
                    Picasso.with(this).load(path).into(img_head, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Preference.getInstance().put("user_avaurl", path);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } else {
                // A failed upload shows the server's message instead of changing the avatar.
                showHint(headEntity.getMessage());
            }
        }
    }


    @Override
    public void onTakePhoto() {
        // Request code 135 must match the branch in onPermissionGranted that opens the camera.
        checkPermission("android.permission.CAMERA", 135);

    }

    /**
     * The base class supplies requestCode, which tells which checkPermission call was granted.
     * Both branches need photoHelper, which exists only after the avatar row has been tapped.
     */
    @Override
    protected void onPermissionGranted() {
        // 135: 相机权限, 136: 读取存储权限
        if (requestCode == 135) {
            if (photoHelper != null)
                photoHelper.openCamera();
        } else if (requestCode == 136) {
            if (photoHelper != null)
                photoHelper.show(img_head);
        }

    }

    @Override
    public void onUpload(File[] images) {
        // The upload is tagged "headImgPictureUpload", the only tag onResponse acts on.
        accountInteractor.uploadHeadImage(images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results reach the helper; cancelled picks and photos are dropped. The
        // base handling runs in every case.
        if (resultCode == RESULT_OK && photoHelper != null) {
            photoHelper.onActivityResult(requestCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit_login:
                UmengUtils.trackEvent(this, "C004");
                // getBaseUrl sends the logout request to the server. logout() and the jump to
                // MainActivity follow at once, without waiting for its reply.
                accountInteractor.getBaseUrl();
                logout();
                openActivity(MainActivity.class, true);
                break;
            case R.id.rel_image_head:
                UmengUtils.trackEvent(this, "D003");
                // The listeners are set before the permission check, because the popup and camera
                // actions only start once permission is granted.
                photoHelper = PopupWindowPhotoHelper.create(this);
                photoHelper.setOnTakePhotoListener(this);
                photoHelper.setUploadListener(this);
                checkPermission("android.permission.READ_EXTERNAL_STORAGE", 136);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses any popup the helper still holds before the activity is torn down.
        if (photoHelper != null) {
            photoHelper.dismiss();
        }
        super.onDestroy();
    }
}
