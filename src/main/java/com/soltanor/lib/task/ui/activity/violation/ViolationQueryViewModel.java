/*
 * Requests the violation list for one vehicle number and reports progress through
 * statementInfoLiveData as one of two status codes. The response itself goes into mViolationInfo
 * for the activity to read when it sees FINISH.
 */
package com.soltanor.lib.task.ui.activity.violation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.data.bean.ViolationInfo;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;

import io.reactivex.disposables.Disposable;

public class ViolationQueryViewModel extends BaseViewModel {

    public static final int REQ_STATEMENT_INFO_START = 1;
    public static final int REQ_STATEMENT_INFO_FINISH = 2;

    /**
     * Cleared on start and set only on success, so if it is still null at FINISH the request
     * failed or errored.
     */
    public ViolationInfo mViolationInfo;
    protected MutableLiveData<Integer> statementInfoLiveData = new MutableLiveData<>();

    public ViolationQueryViewModel(Application application) {
        super(application);
    }

    public void getViolationList(String vehicleNo) {
        HttpManager.getInstance().getViolationList(vehicleNo, new HttpCallback<ViolationInfo>() {
            @Override
            public void onStart(Disposable d) {
                getCompositeDisposable().add(d);
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_START);
                // Cleared so that a failed refresh does not render the previous response.
                mViolationInfo = null;
            }

            @Override
            public void onSuccess(ViolationInfo result, String requestUrl, String jsonString) {

                mViolationInfo = result;
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }

            @Override
            public void onError(Throwable t) {
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }

            @Override
            public void onComplete() {
                // FINISH is also posted on completion, so a successful request can signal FINISH
                // twice; the activity tolerates the repeat.
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }
        });
    }
}
