/*
 * Sends the add-vehicle request and turns each stage of the HTTP callback into a CallData report
 * posted on addCarLiveData. Status 0 marks the start, 1 success, 2 a failure answer from the
 * server and 3 an error, and AddTruckActivity reacts to each code.
 */
package com.soltanor.android.trucklist.addtruck;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;

import io.reactivex.disposables.Disposable;

public class AddTruckViewModel extends BaseViewModel {

    /**
     * Written with postValue, so callbacks may come from any thread and observers receive the
     * value on the main thread.
     */
    protected MutableLiveData<CallData> addCarLiveData = new MutableLiveData<>();
    public AddTruckViewModel(@NonNull Application application) {
        super(application);
    }


    public void appLoginAddCar(String mobile, String vehicleNo, Long ptId) {
        // One CallData instance is reused by every callback of this request, so an observer reads
        // its fields as they are at delivery, not as they were when posted.
        final CallData callData = new CallData();
        HttpManager.getInstance().appLoginAddCar(mobile, vehicleNo, ptId, new HttpCallback<BaseResp>() {
            @Override
            public void onStart(Disposable d) {
                callData.status = 0;
                // A ptId of -1 selects the add wording and any other value the update wording; the
                // success message follows the same rule.
                callData.msg = ptId == -1 ? "添加车辆信息" : "更新车辆信息";
                addCarLiveData.postValue(callData);
            }

            @Override
            public void onSuccess(BaseResp data, String requestUrl, String requestParams) {
                callData.status = 1;
                callData.msg = ptId == -1 ? "添加车辆信息成功" : "更新车辆信息成功";
                addCarLiveData.postValue(callData);
            }

            @Override
            public void onFailure(BaseResp failure) {
                callData.status = 2;
                // Uses the server's result message when present and a fixed add-failed text
                // otherwise.
                callData.msg = failure.getResultMsg() == null ? "车辆添加失败" : failure.getResultMsg();
                addCarLiveData.postValue(callData);
            }

            @Override
            public void onError(Throwable throwable) {
                callData.status = 3;
                // The throwable's message can be null, so the toast shown for status 3 may have no
                // text.
                callData.msg = throwable.getMessage();
                addCarLiveData.postValue(callData);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static class CallData{
        public int status;
        public String msg;
    }
}
