/*
 * Loads the truck list for the cached mobile number. It publishes progress and result through one
 * LiveData as a TruckBean whose requestStatus is 0 (started), 1 (loaded), 2 (server failure) or 3
 * (error), with msg set for 0, 2 and 3. On success it reapplies the SwitchTruck selection. It adds
 * an add-truck placeholder (itemType 1) when there are fewer than two trucks.
 */
package com.soltanor.android.trucklist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.data.bean.TruckBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TruckListViewModel extends BaseViewModel {

    /**
     * Values arrive through postValue, so the callbacks may run on any thread.
     */
    protected MutableLiveData<TruckBean> truckListLiveData = new MutableLiveData<>();

    public TruckListViewModel(Application application) {
        super(application);
    }

    public void getTruckList() {
        final String mobile = AppCache.getMobile();
        // One bean per request is created here and updated by each callback before it is posted.
        final TruckBean truckListBean = new TruckBean();
        HttpManager.getInstance().queryTruckList(mobile, new HttpCallback<TruckBean>() {
            @Override
            public void onStart(Disposable d) {
                // The subscription is added to the composite disposable so it is tied to this view
                // model.
                getCompositeDisposable().add(d);
                truckListBean.requestStatus = 0;
                truckListBean.msg = "开始请求,车辆列表";
                truckListLiveData.postValue(truckListBean);
            }

            @Override
            public void onSuccess(TruckBean result, String requestUrl, String requestParams) {
                truckListBean.requestStatus = 1;
                truckListBean.resultData = result.resultData;
                if (!truckListBean.resultData.isEmpty()) {
                    final long switchTruckId = SwitchTruck.getInstance().truckId;
                    // With a stored id of 7, rows with ptId 5 and 7 become unchecked and checked.
                    // With -1, the flags are left as they were.
                    if (switchTruckId != -1) {
                        for (final TruckBean.TruckItem truckBean : truckListBean.resultData) {
                            if (truckBean.ptId == switchTruckId) {
                                truckBean.truckIsChecked = true;
                            } else {
                                truckBean.truckIsChecked = false;
                            }
                        }
                    }
                    // One truck gives [truck, add row]; two or more trucks get no add row.
                    if (truckListBean.resultData.size() < 2) {
                        TruckBean.TruckItem item = new TruckBean.TruckItem();
                        item.itemType = 1;
                        truckListBean.resultData.add(item);
                    }
                } else {
                    // An empty list becomes a single add row with status 1, so the activity shows
                    // content rather than an error.
                    List<TruckBean.TruckItem> resultDataList = new ArrayList<>();
                    final TruckBean.TruckItem item = new TruckBean.TruckItem();
                    item.itemType = 1;
                    resultDataList.add(item);
                    truckListBean.resultData = resultDataList;
                    truckListBean.requestStatus = 1;
                }
                truckListLiveData.postValue(truckListBean);
            }

            @Override
            public void onFailure(BaseResp response) {
                truckListBean.requestStatus = 2;
                truckListBean.msg = response.getResultMsg();
                truckListLiveData.postValue(truckListBean);
                // A failure is also sent to the remote log with the server's message, as is an
                // error below.
                HttpManager.uploadLog("请求车辆列表失败：" + response.getResultMsg());
            }

            @Override
            public void onError(Throwable e) {
                truckListBean.requestStatus = 3;
                truckListBean.msg = e.getMessage();
                truckListLiveData.postValue(truckListBean);
                HttpManager.uploadLog("请求车辆列表出错：" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
