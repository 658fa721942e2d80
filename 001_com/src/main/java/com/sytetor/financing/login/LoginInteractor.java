/*
 * Builds the JSON bodies for the login and registration endpoints and sends each one through the
 * inherited executeRequest, tagged with an action name such as "Login" or "RegisterCode". Replies
 * that reach onSuccess go unchanged, with their tag, to the view given at construction. The view
 * tells replies apart only by that tag, so a tag renamed here must also be renamed in the view's
 * dispatch. getBaseUrl sends an empty body under "StartRun", and is the only request whose first
 * flag is false.
 */
package com.sytetor.financing.login;

import android.app.Activity;

import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class LoginInteractor extends BaseInteractor {
    /**
     * Kept as the narrower view type so onSuccess can call onResponse, which the base class is not
     * shown to offer.
     */
    private BaseSuccessResponseView responseView;

    public LoginInteractor(Activity activity, BaseSuccessResponseView iView) {
        super(activity, iView);
        this.responseView=iView;
    }

    public void getBaseUrl(){
        // The body is an empty object, so only the path and the "StartRun" tag identify this call
        // to the listener.
        executeRequest("StartRun", "/common/startup/v2.0", new JSONObject(), this, false, false, true);
    }

    //请求登录验证码
    void requestLoginCode(String mobile){
        JSONObject jsonObject=new JSONObject();
        try{
            // put with a fixed non-null key and a String value does not throw in org.json, so the
            // empty catch below is not reached for these bodies.
            jsonObject.put("mobile",mobile);
        }catch (Exception e){

        }
        executeRequest("LoginCode","/login/code/v2.0",jsonObject,this,true,false,true);
    }

    //登录
    public void submitLogin(String mobile,String code){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("mobile",mobile);
            jsonObject.put("code",code);
        }catch (Exception e){

        }
        executeRequest("Login","/login/submit/v2.0",jsonObject,this,true,false,true);
    }

    //注册--校验手机号是否注册
    void requestRegisterValid(String mobile){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("mobile",mobile);
        }catch (Exception e){

        }
        executeRequest("RegisterValid","/register/vaild/v2.0",jsonObject,this,true,false,true);
    }

    //注册--请求注册验证码
    void requestRegisterCode(String mobile){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("mobile",mobile);
        }catch (Exception e){

        }
        executeRequest("RegisterCode","/register/code/v2.0",jsonObject,this,true,false,true);

    }

    //注册--请求提交验证码
    void submitRegister(String mobile,String code){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("mobile",mobile);
            jsonObject.put("code",code);
        }catch (Exception e){

        }
        executeRequest("Register","/register/submit/v2.0",jsonObject,this,true,false,true);
    }

    @Override
    public void onSuccess(String action, JSONObject json) {
        // Forwards every successful reply, whatever its tag, so the view must ignore tags it does
        // not handle.
        responseView.onResponse(action, json);
    }
}
