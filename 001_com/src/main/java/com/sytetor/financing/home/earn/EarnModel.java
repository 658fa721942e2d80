/*
 * Fetches earnings by posting dateTime and type as parameters to the member-list path and emitting
 * the response body as a string.
 */
package com.sytetor.financing.home.earn;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.request.PostRequest;

import io.reactivex.Observable;

public class EarnModel implements EarnContact.Model {


    @Override
    public Observable<String> loadEarn(String dateTime, String type) {


        return ((PostRequest) EasyHttp.post(EarnContact.memberListUrl)
                .params("dateTime", dateTime)
                .params("type", type))
                .execute(String.class);

    }

}
