/*
 * Builds one Retrofit ApiService on first use and wraps its endpoints in static and instance
 * helpers. Most helpers build a JSON body with body() and pass the Rx observable to request(),
 * which schedules it and routes the reply into an HttpCallback. doUploadLog,
 * getChangTaskRoutePlanning and postJsonSync call execute() and block the caller, and userSmsLogin
 * enqueues a plain Retrofit Callback. Logs are stored in tb_log and sent by LogUploadService, and
 * getSystemDict writes a vehicle list to the disk cache.
 */
package com.soltanor.lib.data.http;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.gson.Gson;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.data.AppProperties;
import com.soltanor.lib.data.LogoutBean;
import com.soltanor.lib.data.bean.AppConfigBean;
import com.soltanor.lib.data.bean.EIRBean;
import com.soltanor.lib.data.bean.IecsInitiativeNewBean;
import com.soltanor.lib.data.bean.SystemLoginBean;
import com.soltanor.lib.data.bean.TruckBean;
import com.soltanor.lib.data.bean.ViolationInfo;
import com.soltanor.lib.data.bean.fence.HttpElectronicFenceBean;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.LogUploadService;
import com.soltanor.lib.data.db.dao.LogDaoHelper;
import com.soltanor.lib.data.db.entity.NewPathPlan;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.base.DataDict;
import com.soltanor.lib.data.http.base.LoginInfo;
import com.soltanor.lib.data.http.resp.CheckVersionResp;
import com.soltanor.lib.data.http.resp.GetTaskResp;
import com.soltanor.lib.data.http.resp.PixelResp;
import com.soltanor.lib.data.http.resp.QueryGuideInfoResponseBean;
import com.soltanor.lib.data.http.resp.QueryQueueInfoInBoxAreaResp;
import com.soltanor.lib.data.http.resp.QueryVehiclePromptResponseBean;
import com.soltanor.lib.data.http.resp.StatementInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit + OkHttp，基础地址取自 AppBridge.getApiUrl()，首次使用时创建。
 * 回调在主线程依次为 onStart，resultCode 为 "200" 时 onSuccess、否则 onFailure，
 * 网络或解析异常时 onError，最后 onComplete。
 */
public class HttpManager {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 登录参数（oauth 密码模式，password 为短信验证码）
     */
    private static final String GRANT_TYPE = "password";
    private static final String CLIENT_ID = "otk";
    private static final String CLIENT_SECRET = "otk";
    private static final String USER_ROLE = "DRIVER";

    /**
     * volatile so the double-checked read in getApiService sees a fully built service.
     */
    private volatile ApiService apiService;

    private HttpManager() {
    }

    private static class SingletonHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Built once, so the base URL is read at that moment and later changes to getApiUrl() do not
     * reach requests; needs ContextUtils.application set beforehand.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            synchronized (this) {
                if (apiService == null) {
                    // Interceptors run in the order added: ResponseInterceptor first, then
                    // RequestQueryParameterInterceptor.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(new ResponseInterceptor())
                            .addInterceptor(new RequestQueryParameterInterceptor())
                            .build();
                    apiService = new Retrofit.Builder()
                            .baseUrl(ContextUtils.application.getAppBridge().getApiUrl())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * 订阅请求：网络在 io 线程，doInAsync 在收到结果的线程，回调在主线程
     */
    public <T extends BaseResp> void request(final HttpCallback<T> callback, Observable<T> observable) {
        // The subscribeOn(io) nearest the source decides where the HTTP call runs; the later
        // subscribeOn(mainThread) applies to doOnSubscribe, so onStart runs on the main thread
        // before the call starts.
        observable.subscribeOn(Schedulers.io())
                .map(callback::doInAsync)
                .doOnSubscribe(callback::onStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        // Compared as text: only "200" goes to onSuccess; any other code,
                        // including null, goes to onFailure, and onComplete follows either way.
                        if ("200".equals(t.getResultCode())) {
                            callback.onSuccess(t, t.getRequestUrl(), t.getRequestParams());
                        } else {
                            callback.onFailure(t);
                        }
                    }

                    // RxJava sends no onComplete after onError, so it is called here to let
                    // cleanup in onComplete, such as clearing the posting-location flag, run on
                    // errors too.
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    /**
     * Takes alternating key and value arguments: body("mobile", "138", "ptId", null) gives
     * {"mobile":"138","ptId":null}, and body() gives {}. Keys must be Strings.
     */
    private static RequestBody body(Object... keyValues) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                // A null value becomes JSONObject.NULL, so the key is still sent with null.
                jsonObject.put((String) keyValues[i], keyValues[i + 1] == null ? JSONObject.NULL : keyValues[i + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());
    }

    // ---------------- 日志 ----------------

    /**
     * 日志存入 tb_log，由 LogUploadService 依次上传
     */
    public static void uploadLog(String msg) {
        // Any failure, such as the database not being ready, is printed and dropped, so logging
        // never throws into the caller; the service is started after each successful insert.
        try {
            LogDaoHelper.insertLog(msg);
            LogUploadService.startService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadLog(String taskId, String msg) {
        // uploadLog("T1", "arrived") stores "[T1] arrived".
        uploadLog("[" + taskId + "] " + msg);
    }

    /**
     * 同步上传一条日志（在 LogUploadService 的工作线程调用），服务端返回 "200" 时为 true
     */
    public static boolean doUploadLog(String content) {
        try {
            // Uses execute() below, so this blocks and must stay off the main thread; vehicle
            // number and version are read at call time.
            RequestBody requestBody = body("machNo", AppCache.getVehicleNo(),
                    "appVersion", AppUtils.getAppVersionCode(),
                    "paramTime", System.currentTimeMillis(),
                    "appChannel", ContextUtils.application.getAppBridge().getChannelName(),
                    "appContent", content);
            // A null body, which Retrofit gives for a non-2xx reply, fails the check below, as
            // does any exception.
            BaseResp resp = getInstance().getApiService().uploadLog(requestBody).execute().body();
            return resp != null && "200".equals(resp.getResultCode());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---------------- 登录 ----------------

    public static void userSmsLogin(String phone, String smsCode, Callback<LoginInfo> callback) {
        // The vehicle type is upper-cased before sending; this call skips request(), so the
        // callback gets the raw LoginInfo with no resultCode check.
        String machType = AppProperties.getTruckType().toUpperCase();
        getInstance().getApiService().userSmsLogin(GRANT_TYPE, CLIENT_ID, CLIENT_SECRET, machType, phone, smsCode, USER_ROLE).enqueue(callback);
    }

    public void requestVerificationCode(String phone, HttpCallback<BaseResp> callback) {
        request(callback, getApiService().requestVerificationCode(body("mobile", phone)));
    }

    public static void checkVersion(long versionCode, HttpCallback<CheckVersionResp> callback) {
        getInstance().request(callback, getInstance().getApiService().checkVersion(body("versionCode", versionCode)));
    }

    public static void requestStatementInfo(String roleId, HttpCallback<StatementInfo> callback) {
        getInstance().request(callback, getInstance().getApiService().requestStatementInfo(body("roleId", roleId)));
    }

    public void requestAppConfigMsg(Context context, HttpCallback<AppConfigBean> callback) {
        // context is not used; the body is an empty JSON object.
        request(callback, getApiService().requestAppConfigMsg(body()));
    }

    public void recordEIROpenApp(int source, HttpCallback<EIRBean> callback) {
        request(callback, getApiService().recordEIROpenApp(body("source", source)));
    }

    public void reportException(String userNo, String title, String content) {
        // Fire-and-forget: EmptyCallback ignores every outcome, so failures are not seen.
        request(new EmptyCallback<>(), getApiService().reportException(body("vehicleNo", userNo, "title", title, "content", content)));
    }

    public void reportPermissionState(String mobile, String permissionFlag, String isReceivingLocation) {
        request(new EmptyCallback<>(), getApiService().reportPermissionState(body("mobile", mobile, "permissionFlag", permissionFlag, "isReceivingLocation", isReceivingLocation)));
    }

    // ---------------- 车辆 ----------------

    public void queryTruckList(String mobile, HttpCallback<TruckBean> callback) {
        request(callback, getApiService().selectAppLoginTruck(body("mobile", mobile)));
    }

    public void appLoginAddCar(String mobile, String vehicleNo, Long ptId, HttpCallback<BaseResp> callback) {
        request(callback, getApiService().appLoginAddCar(body("mobile", mobile, "vehicleNo", vehicleNo, "ptId", ptId)));
    }

    public void appCarAssociatePhone(HttpCallback<BaseResp> callback) {
        request(callback, getApiService().appCarAssociatePhone());
    }

    public void querySystemLogin(String mobile, HttpCallback<SystemLoginBean> callback) {
        request(callback, getApiService().querySystemLogin(body("mobile", mobile)));
    }

    public void logOffUserMobile(String mobile, String smsCode, HttpCallback<LogoutBean> callback) {
        request(callback, getApiService().logOffUserMobile(body("mobile", mobile, "smsCode", smsCode)));
    }

    public void uploadCapture(String vehicleNo, String image, HttpCallback<BaseResp> callback) {
        request(callback, getApiService().uploadCapture(body("vehicleNo", vehicleNo, "image", image)));
    }

    public void getViolationList(String vehicleNo, HttpCallback<ViolationInfo> callback) {
        request(callback, getApiService().getViolationList(body("vehicleNo", vehicleNo)));
    }

    // ---------------- 任务 ----------------

    public static void requestResendTasks(HttpCallback<GetTaskResp> callback) {
        // The vehicle number comes from AppCache when this is called, not when the reply arrives.
        getInstance().request(callback, getInstance().getApiService().requestResendTasks(body("vehicleNo", AppCache.getVehicleNo())));
    }

    public static void requestConnectServerState(HttpCallback<BaseResp> callback) {
        getInstance().request(callback, getInstance().getApiService().requestConnectServerState());
    }

    /**
     * 上报定位；上报中标记在回调 onComplete 里清除
     */
    public static void postLocationByHttp(String vehicleNo, String longitude, String latitude, double speed, double vehicleDirection, boolean isEncrypt, HttpCallback<PixelResp> callback) {
        // Set before subscribing, so the flag is already true while the request is in flight.
        AppCache.setPostingLocation(true);
        getInstance().request(callback, getInstance().getApiService().postLocationByHttp(body("vehicleNo", vehicleNo,
                "longitude", longitude, "latitude", latitude, "speed", speed, "vehicleDirection", vehicleDirection, "isEncrypt", isEncrypt)));
    }

    public static void signIn(String vehicleNo, String taskId, String position, HttpCallback<BaseResp> callback) {
        getInstance().request(callback, getInstance().getApiService().signIn(body("vehicleNo", vehicleNo, "taskId", taskId, "position", position)));
    }

    public void uploadEvent(String event, Long tosTaskId, String vehicleNo, String requestUrl, String requestParams) {
        request(new EmptyCallback<>(), getApiService().uploadEventData(body("event", event, "tosTaskId", tosTaskId,
                "vehicleNo", vehicleNo, "requestUrl", requestUrl, "requestParams", requestParams)));
    }

    public static void initiativeMsgFeedBack(IecsInitiativeNewBean msg, HttpCallback<BaseResp> callback) {
        // The whole message object is serialized by Gson as the body instead of going through
        // body().
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(msg));
        getInstance().request(callback, getInstance().getApiService().feedBackIecsMsg(requestBody));
    }

    public void requestRoutePlan(String taskId, String vehicleNo, HttpCallback<NewPathPlan> callback) {
        request(callback, getApiService().requestRoutePlan(body("taskId", taskId, "vehicleNo", vehicleNo)));
    }

    /**
     * 同步请求把路径转成像素坐标，失败时返回 null
     */
    public static MapTaskDataBean getChangTaskRoutePlanning(String json) {
        try {
            // Blocks the calling thread; a non-"200" code, a missing body and an exception all
            // give null, so callers cannot tell them apart.
            MapTaskDataBean bean = getInstance().getApiService().changeTaskRoutePlanning(RequestBody.create(MEDIA_TYPE_JSON, json)).execute().body();
            if (bean != null && "200".equals(bean.getResultCode())) {
                return bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 同步 POST json 到相对基础地址的路径，异常时返回 null
     */
    public static BaseResp postJsonSync(String path, String json) {
        try {
            // No resultCode check here: callers must check the code and handle null.
            return getInstance().getApiService().postJsonSync(path, RequestBody.create(MEDIA_TYPE_JSON, json)).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void queryQueueInfoInBoxArea(String taskId, HttpCallback<QueryQueueInfoInBoxAreaResp> callback) {
        request(callback, getApiService().queryQueueInfoInBoxArea(body("taskId", taskId)));
    }

    public void queryVehiclePrompt(String vehicleNo, HttpCallback<QueryVehiclePromptResponseBean> callback) {
        request(callback, getApiService().queryVehiclePrompt(body("vehicleNo", vehicleNo)));
    }

    public void queryGuideInfo(String vehicleNo, HttpCallback<QueryGuideInfoResponseBean> callback) {
        request(callback, getApiService().queryGuideInfo(body("vehicleNo", vehicleNo)));
    }

    public void electronicFence(HttpCallback<HttpElectronicFenceBean> callback) {
        request(callback, getApiService().electronicFence(body("vehicleNo", AppCache.getVehicleNo())));
    }

    /**
     * 请求系统数据字典，把需要上传定位日志的车号名单存入磁盘缓存 DATA_DICT
     */
    public void getSystemDict() {
        // Runs on an io thread and blocks there with execute(), so the caller returns at once and
        // gets no result.
        Schedulers.io().scheduleDirect(() -> {
            try {
                DataDict dataDict = getApiService().getSystemDataDictionaries(body()).execute().body();
                // The cache is written only for a "200" reply whose resultData is a Map; otherwise
                // the old cached list stays.
                if (dataDict != null && "200".equals(dataDict.getResultCode()) && dataDict.getResultData() instanceof Map) {
                    Object plates = ((Map<?, ?>) dataDict.getResultData()).get(DataDict.upload_location_logs);
                    // If the key is missing or not a list, an empty list is stored, replacing any
                    // earlier one; each plate is turned into text with String.valueOf.
                    ArrayList<String> list = new ArrayList<>();
                    if (plates instanceof List) {
                        for (Object plate : (List<?>) plates) {
                            list.add(String.valueOf(plate));
                        }
                    }
                    CacheDiskUtils.getInstance().put(DataDict.DATA_DICT, list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 不关心结果的请求
     */
    private static class EmptyCallback<T> extends HttpCallback<T> {
        /**
         * Every callback is a no-op.
         */
        @Override
        public void onSuccess(T baseBean, String requestUrl, String requestParams) {
        }

        @Override
        public void onFailure(BaseResp response) {
        }

        @Override
        public void onStart(Disposable disposable) {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onComplete() {
        }
    }
}
