/*
 * Posts to NewTaskContact.taskListUrl with no parameters and returns an Observable of the parsed
 * task list.
 */
package com.sytetor.financing.home.newtask;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.home.newtask.NewTaskBean;
import com.sytetor.financing.bean.home.newtask.NewTaskBeanListResult;

import io.reactivex.Observable;

public class NewTaskModel implements NewTaskContact.Model{

    @Override
    public Observable<NewTaskBeanListResult<NewTaskBean>> fetchTasks() {
        // The anonymous TypeToken keeps the generic type, so the CustomApiResult wrapper can be
        // parsed into NewTaskBeanListResult<NewTaskBean>.
        return EasyHttp.post(NewTaskContact.taskListUrl)
                .execute(new CallClazzProxy<CustomApiResult<NewTaskBeanListResult<NewTaskBean>>, NewTaskBeanListResult<NewTaskBean>>
                        (new TypeToken<NewTaskBeanListResult<NewTaskBean>>(){}.getType()){});
    }

}
