/*
 * First step of the branch picker: it lists provinces, taking a bank code from its Intent and
 * passing it on. The interactor call made in onPermissionAllowed is the one whose reply onResponse
 * parses as a province list and shows through a SelectProvinceAdapter in province mode. Tapping a
 * province starts SelectCityActivity with that province's id and the bank code, then finishes this
 * screen.
 */
package com.sytetor.financing.main.account.withdraw.branchname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.LiquidProvinceItem;
import com.sytetor.financing.entity.LiquidSelectProvinceEntity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.account.withdraw.WithdrawInteractor;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectProvinceActivity extends AppActivity implements BaseSuccessResponseView {

    @InjectView(R.id.list_province) ListView mListView;
    private ArrayList<LiquidProvinceItem> provinces;
    WithdrawInteractor interactor;
    private String bankCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_withdraw_select_province);
        ButterKnife.inject(this);
        interactor = new WithdrawInteractor(this, this);
        onPermissionAllowed();
    }

    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("选择开户行")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        bankCode=getIntent().getStringExtra("bankCode");
        // The reply to this call arrives in onResponse and is read as provinces.
        interactor.getBaseUrl();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Sent under "provincedID", the exact key SelectCityActivity reads.
                intent.putExtra("provincedID",provinces.get(position).id);
                intent.putExtra("bankCode",bankCode);
                intent.setClass(context, SelectCityActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onResponse(String requestTag, JSONObject response) {
        LiquidSelectProvinceEntity entity = new LiquidSelectProvinceEntity(response);

        if (entity.isSuccess()) {
            provinces = entity.getProvinces();
            // Mode 0 makes the adapter show province names.
            SelectProvinceAdapter adapter = new SelectProvinceAdapter(context,provinces,0);
            mListView.setAdapter(adapter);
        } else {
            showHint(entity.getMessage());
        }
    }

}
