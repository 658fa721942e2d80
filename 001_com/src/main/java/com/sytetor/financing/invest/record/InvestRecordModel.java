/*
 * Posts the product type, product id, offset and page size to the record endpoint and returns an
 * Observable of the parsed InvestRecordList.
 */
package com.sytetor.financing.invest.record;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.invest.record.InvestRecordList;

import io.reactivex.Observable;

public class InvestRecordModel implements InvestRecordContanct.Model {


    @Override
    public Observable<InvestRecordList> queryRecords(String productType, String productId, int offset, int pageSize) {
      // productId is sent under the key moneyManageId, and the numbers are sent as strings, for
      // example offset 20 becomes "20".
      return   ((PostRequest) EasyHttp.post(InvestRecordContanct.url)
                .params("productType", productType)
                .params("moneyManageId", productId)
                .params("offset", String.valueOf(offset))
                .params("pageSize", String.valueOf(pageSize)))
              .execute(new CallClazzProxy<CustomApiResult<InvestRecordList>, InvestRecordList>(new TypeToken<InvestRecordList>(){}.getType()) {
              });
    }
}
