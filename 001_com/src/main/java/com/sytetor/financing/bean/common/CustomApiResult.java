package com.sytetor.financing.bean.common;

import com.sytetor.core.http.model.ApiResult;

/**
 * 服务器返回的外层数据 {"state":10000,"message":..,"data":..}：ApiResult 读取 state/message/data，
 * state 为 10000 时成功。
 */
public class CustomApiResult<T> extends ApiResult<T> {
}
