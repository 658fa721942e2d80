/*
 * Second step of the branch picker: it lists the cities of the province passed in its Intent. The
 * city request is sent from onPermissionAllowed, and the reply fills cities and binds a
 * SelectProvinceAdapter in city mode. Tapping a city forwards the province id, the city's CodeID
 * and id, and the bank code to SelectChildBankActivity, then finishes this screen so Back skips
 * it.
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

public class SelectCityActivity extends AppActivity implements BaseSuccessResponseView {

    @InjectView(R.id.list_province) ListView mListView;
    private ArrayList<LiquidProvinceItem> cities;
    private String provinceId;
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
        // Reads "provincedID", the key SelectProvinceActivity writes, while the next screen
        // expects "provincedId" in a different case, so both key spellings must stay as they are.
        provinceId=getIntent().getStringExtra("provincedID");
        bankCode=getIntent().getStringExtra("bankCode");
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("选择开户行")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        // The reply comes back through onResponse; until then cities is null and the list has no
        // rows to tap.
        interactor.requestCityList(provinceId);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("provincedId",provinceId);
                // CodeID goes with the bank code into the branch request, while CityID is only
                // stored when the user confirms.
                intent.putExtra("CodeID",cities.get(position).getCodeID());
                intent.putExtra("CityID",cities.get(position).getId());
                intent.putExtra("bankCode",bankCode);
                intent.setClass(context, SelectChildBankActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onResponse(String requestTag, JSONObject response) {
        LiquidSelectProvinceEntity entity = new LiquidSelectProvinceEntity(response);

        if (entity.isSuccess()) {
            cities = entity.getProvinces();
            // Mode 1 makes the adapter show each item's city name rather than its province.
            SelectProvinceAdapter adapter= new SelectProvinceAdapter(context,cities,1);
            mListView.setAdapter(adapter);
        } else {
            showHint(entity.getMessage());
        }
    }


}
