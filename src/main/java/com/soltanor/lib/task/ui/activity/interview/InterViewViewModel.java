/*
 * Loads the two interview lists from HttpManager for the mobile number in AppCache and turns each
 * response into an ItemBean posted on truckListLiveData. Both requests share that one LiveData, so
 * the activity renders whichever request posted last. Each request builds one ItemBean and updates
 * it through the callbacks: status 0 on start, 1 with the mapped items on success, 2 with the
 * server message on failure, and 3 with the exception message on error. Failures and errors are
 * also reported through HttpManager.uploadLog. Each subscription is added to the base class's
 * composite disposable.
 */
package com.soltanor.lib.task.ui.activity.interview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.data.bean.SystemLoginBean;
import com.soltanor.lib.data.bean.TruckBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class InterViewViewModel extends BaseViewModel {


    public int currentClickTitle = 0;
    /**
     * Filled with postValue, so the callbacks may run on any thread; InterViewActivity observes it
     * on the main thread.
     */
    protected MutableLiveData<ItemBean> truckListLiveData = new MutableLiveData<>();

    public InterViewViewModel(Application application) {
        super(application);
    }

    public void getTruckLUseList() {
        // The same instance is posted at every stage of this request, so a field set at start,
        // such as msg, stays on later stages unless a later callback overwrites it.
        ItemBean itemBean = new ItemBean();
        HttpManager.getInstance().queryTruckList(AppCache.getMobile(), new HttpCallback<TruckBean>() {
            @Override
            public void onStart(Disposable d) {
                // Registered with the base view model's disposable container so the call can be
                // disposed together with the view model's other calls.
                getCompositeDisposable().add(d);
                itemBean.requestStatus = 0;
                itemBean.msg = "开始请求,车辆列表";
                truckListLiveData.postValue(itemBean);
            }

            @Override
            public void onSuccess(TruckBean result, String requestUrl, String jsonString) {
                itemBean.requestStatus = 1;
                // Expects result.resultData to be non-null; when it is empty, itemBean.resultData
                // stays null, which the activity shows as the empty state.
                if (!result.resultData.isEmpty()) {
                    ArrayList<ItemBean.Item> itemList = new ArrayList<>();
                    for (int i = 0; i < result.resultData.size(); i++) {
                        TruckBean.TruckItem truckItem = result.resultData.get(i);
                        ItemBean.Item item = new ItemBean.Item();
                        item.truckNo = truckItem.truckNo;
                        item.loginTime = truckItem.createTime;
                        item.mobile = truckItem.mobile;
                        // The order is the 1-based position written as text; for example, the
                        // third truck gets "3".
                        item.order = i + 1 + "";
                        itemList.add(item);
                    }
                    itemBean.resultData = itemList;
                }
                truckListLiveData.postValue(itemBean);
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                itemBean.requestStatus = 2;
                itemBean.msg = failureResult.getResultMsg();
                truckListLiveData.postValue(itemBean);
                HttpManager.uploadLog("请求车辆列表失败：" + failureResult.getResultMsg());
            }

            @Override
            public void onError(Throwable t) {
                itemBean.requestStatus = 3;
                itemBean.msg = t.getMessage();
                truckListLiveData.postValue(itemBean);
                HttpManager.uploadLog("请求车辆列表出错：" + t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same flow as getTruckLUseList, but the items get no truckNo, so the adapter
     * hides that column for every row.
     */
    public void getSystemLoginList() {
        String mobile = AppCache.getMobile();
        ItemBean itemBean = new ItemBean();
        HttpManager.getInstance().querySystemLogin(mobile, new HttpCallback<SystemLoginBean>() {
            @Override
            public void onStart(Disposable d) {
                getCompositeDisposable().add(d);
                itemBean.requestStatus = 0;
                itemBean.msg = "开始请求,系统登录";
                truckListLiveData.postValue(itemBean);
            }

            @Override
            public void onSuccess(SystemLoginBean result, String requestUrl, String jsonString) {
                itemBean.requestStatus = 1;
                if (!result.resultData.isEmpty()) {
                    ArrayList<ItemBean.Item> itemList = new ArrayList<>();
                    for (int i = 0; i < result.resultData.size(); i++) {
                        SystemLoginBean.SystemLoginItem systemLogin = result.resultData.get(i);
                        ItemBean.Item item = new ItemBean.Item();
                        item.loginTime = systemLogin.createTime;
                        item.mobile = systemLogin.mobile;
                        // Numbered from 1 in the order the server returned them.
                        item.order = i + 1 + "";
                        itemList.add(item);
                    }
                    itemBean.resultData = itemList;
                }
                truckListLiveData.postValue(itemBean);
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                itemBean.requestStatus = 2;
                itemBean.msg = failureResult.getResultMsg();
                truckListLiveData.postValue(itemBean);
                HttpManager.uploadLog("请求系统登录：" + failureResult.getResultMsg());
            }

            @Override
            public void onError(Throwable t) {
                itemBean.requestStatus = 3;
                itemBean.msg = t.getMessage();
                truckListLiveData.postValue(itemBean);
                HttpManager.uploadLog("请求系统登录：" + t.getMessage());
            }

            // Posts nothing here; success, failure or error has already delivered the final state.
            @Override
            public void onComplete() {

            }
        });
    }
}
