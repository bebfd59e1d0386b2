/*
 * Lazily created singleton that brings fence data into the app by two routes. A raw JSON string
 * passed to onReceiveElectronicFenceData is parsed with Gson and handed to MapData.
 * requestElctronicFenceData asks HttpManager for the fence list and, on a "200" result code,
 * passes the response to combinationFenceData. That method wraps a non-empty fence list in a new
 * bean and posts it on the "map_electronic_fence" LiveDataBus channel for its observers. Each
 * stage of the request is written to the local log, and failures are also uploaded.
 */
package com.soltanor.lib.task.model.electronicfence;

import com.google.gson.Gson;
import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.bean.fence.ElectronicFenceBean;
import com.soltanor.lib.data.bean.fence.HttpElectronicFenceBean;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.task.ui.bean.MapData;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * 电子围栏model(初始化&接收)
 */
public class ElectronicFenceModel {

    /**
     * 获取model实例
     */
    public static ElectronicFenceModel getInstance() {
        // Holder-class idiom: the JVM initializes SingletonHolder on this first call, and class
        // initialization yields a single instance even under concurrent first calls.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private ElectronicFenceModel() {
    }

    /**
     * 电子围栏数据解析，处理
     */
    public void onReceiveElectronicFenceData(String electronicFence) {
        // 处理数据格式
        ElectronicFenceBean fenceBean = null;

        // A parse failure is logged and swallowed, so fenceBean stays null and MapData is not
        // updated.
        try {
            // Gson returns null rather than throwing for a null or empty string, and the null
            // check below covers that case too.
            fenceBean = new Gson().fromJson(electronicFence, ElectronicFenceBean.class);
        } catch (Exception e) {
            FileUtils.writeLog("解析电子围栏出错：" + e);
            e.printStackTrace();
        }

        if (fenceBean != null) {
            MapData.getInstance().electronicFence(fenceBean);
        }
    }

    /**
     * 请求电子围栏
     */
    public void requestElctronicFenceData() {
        HttpManager.getInstance().electronicFence(new HttpCallback<HttpElectronicFenceBean>() {
            /**
             * 请求开始
             */
            @Override
            public void onStart(Disposable d) {
                HttpManager.getInstance().uploadLog("开始请求电子围栏");
                FileUtils.writeLog("正在初始化电子围栏");
            }

            /**
             * 请求成功
             */
            @Override
            public void onSuccess(HttpElectronicFenceBean result, String requestUrl, String requestParams) {

                // 返回码
                String resultCode = result.getResultCode();
                // Putting the constant first means a null result code falls through to the else
                // branch instead of throwing.
                if (Objects.equals("200", resultCode)) {
                    // 获取围栏数据体
                    combinationFenceData(result);
                    // The count is used only for the log line; a missing data body or a missing
                    // list counts as 0.
                    int fenceCount = result.getResultData() != null && result.getResultData().getFenceList() != null
                            ? result.getResultData().getFenceList().size() : 0;
                    FileUtils.writeLog("请求电子围栏成功：" + "共" + fenceCount + "条");
                } else {
                    HttpManager.getInstance().uploadLog("请求电子围栏失败" + result.getResultMsg());
                    FileUtils.writeLog("请求电子围栏失败" + result.toString());
                }
            }

            /**
             * 请求失败
             */
            @Override
            public void onFailure(BaseResp failureResult) {
                HttpManager.getInstance().uploadLog("请求电子围栏失败");
                FileUtils.writeLog("请求电子围栏失败(onFailure)" + failureResult.toString());
            }

            /**
             * 请求出错
             */
            @Override
            public void onError(Throwable throwable) {
                HttpManager.getInstance().uploadLog("请求电子围栏失败");
                FileUtils.writeLog("请求电子围栏失败(onError)" + throwable.toString());
            }

            /**
             * 请求完成
             */
            @Override
            public void onComplete() {
                FileUtils.writeLog("初始化电子围栏结束!");
            }
        });

    }

    /**
     * 拼接围栏数据
     */
    public void combinationFenceData(HttpElectronicFenceBean httpElectronicFenceBean) {
        // Stays null unless the response has at least one fence, so nothing is posted for a null
        // response, a missing data body or an empty list.
        ElectronicFenceBean fenceBean = null;
        // 判断数据体不为空
        if (httpElectronicFenceBean != null && httpElectronicFenceBean.getResultData() != null
                && httpElectronicFenceBean.getResultData().getFenceList() != null && httpElectronicFenceBean.getResultData().getFenceList().size() > 0) {

            // 电子围栏点位、电子围栏起止时间这里不作校验
            fenceBean = new ElectronicFenceBean();
            // Only the fence list is carried over from the response data.
            fenceBean.setFenceList(httpElectronicFenceBean.getResultData().fenceList);
        }
        if (fenceBean != null) {
            // Observers of this channel name with the same bean type receive the new fence list.
            LiveDataBus.get().getChannel("map_electronic_fence", ElectronicFenceBean.class).postValue(fenceBean);
        }
    }

    /**
     * Loaded only when getInstance first touches it, which delays construction until then.
     */
    private static class SingletonHolder {
        private static final ElectronicFenceModel INSTANCE = new ElectronicFenceModel();
    }
}
