/*
 * Last step of the branch picker: it loads the branches for the bank and city passed in its
 * Intent, lists them and filters them as the user types. The branch request is sent from
 * onPermissionAllowed, and the reply arrives in onResponse, which fills the master list and binds
 * the adapter. The search watcher rebuilds the shown list from the master list. Picking a row
 * opens a confirm dialog, and confirming saves the province, city and branch name to Preference
 * and closes the screen.
 */
package com.sytetor.financing.main.account.withdraw.branchname;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.LiquidChildBankItem;
import com.sytetor.financing.entity.LiquidSelectChildBankEntity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.account.withdraw.WithdrawInteractor;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectChildBankActivity extends AppActivity implements BaseSuccessResponseView {

    @InjectView(R.id.et_tx_xzzh) EditText et_tx_xzzh;
    @InjectView(R.id.list_xzzh) ListView mListView;
    protected SelectChildAdapter adapter;
    /**
     * Unfiltered source for the search, appended to on every successful response.
     */
    private ArrayList<LiquidChildBankItem> allItems = new ArrayList<LiquidChildBankItem>();
    /**
     * The adapter holds this same list, so the filter must clear and refill it in place. Assigning
     * a new list here would leave the adapter showing the old one.
     */
    ArrayList<LiquidChildBankItem> filteredItems = new ArrayList<LiquidChildBankItem>();
    private String provinceId,cityId;
    WithdrawInteractor interactor6;
    private String selectedBankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_liquid_branchname);

        // Must run before onPermissionAllowed, which uses et_tx_xzzh and mListView.
        ButterKnife.inject(this);
        interactor6 = new WithdrawInteractor(this, this);
        onPermissionAllowed();
    }

    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("选择开户行")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        // These keys match the extras SelectCityActivity puts when it starts this screen.
        provinceId=getIntent().getStringExtra("provincedId");
        String bankCode=getIntent().getStringExtra("bankCode");
        String codeID=getIntent().getStringExtra("CodeID");
        cityId=getIntent().getStringExtra("CityID");
        // Until the reply reaches onResponse no adapter is set, so typing only edits empty lists.
        interactor6.requestBranchList(bankCode,codeID);
        et_tx_xzzh.addTextChangedListener(searchWatcher);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from filteredItems because the clicked position refers to the filtered
                // rows on screen.
                selectedBankName=filteredItems.get(position).getBankName();

                showConfirmDialog(selectedBankName);

            }
        });
    }

    /**
     * The parameter shadows the field; the confirm handler reads the field, which the item click
     * has just set to the same name.
     */
    public void showConfirmDialog(String selectedBankName){
        DialogFactory.create(SelectChildBankActivity.this, getSupportFragmentManager(),
                "提示", "确定是"+selectedBankName+"吗？", "取消", "确定", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Preference.getInstance().put("provincedId",provinceId);
                        Preference.getInstance().put("CityID",cityId);
                        Preference.getInstance().put("brabank_name", SelectChildBankActivity.this.selectedBankName);
                        // The province and city screens finished themselves when they moved on, so
                        // finishing here returns past the whole picker chain.
                        Preference.getInstance().put("fromflag", true);
                        finish();
                    }
                }, 0).show();
    }


    @Override
    public void onResponse(String requestTag, JSONObject response) {
        LiquidSelectChildBankEntity entity = new LiquidSelectChildBankEntity(response);

        if (entity.isSuccess()) {
            // The list from the reply becomes the adapter's list, and allItems receives a copy of
            // its items for later filtering.
            filteredItems = entity.getBankItems();
            allItems.addAll(filteredItems);
            adapter = new SelectChildAdapter(context,filteredItems);
            mListView.setAdapter(adapter);
        } else {
            showHint(entity.getMessage());
        }
    }

    // Filters the shown branches by the text typed into the search field
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with "A branch" and "B branch" loaded, typing "A" leaves only "A branch".
            // Clearing the field shows every item again, because every string contains the empty
            // string.
            filteredItems.clear();
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).getBankName().contains(et_tx_xzzh.getText() + "")) {
                    filteredItems.add(allItems.get(i));
                }
            }
            // Null before the first successful reply, so the filter skips the refresh then.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };
}
