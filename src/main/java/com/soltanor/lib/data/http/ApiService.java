package com.soltanor.lib.data.http;

import com.soltanor.lib.data.LogoutBean;
import com.soltanor.lib.data.bean.AppConfigBean;
import com.soltanor.lib.data.bean.EIRBean;
import com.soltanor.lib.data.bean.RtgTaskStatusBean;
import com.soltanor.lib.data.bean.SystemLoginBean;
import com.soltanor.lib.data.bean.TruckBean;
import com.soltanor.lib.data.bean.ViolationInfo;
import com.soltanor.lib.data.bean.fence.HttpElectronicFenceBean;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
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
import com.soltanor.lib.data.http.resp.TaskLastEndTimeResp;
import com.soltanor.lib.data.http.resp.TemporaryParkingAreaBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * ApiService
 * [Note] Api list
 *
 */

public interface ApiService {
    /**
     * 发送短信验证码
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/getSmsCode")
    Observable<BaseResp> requestVerificationCode(@Body RequestBody body);

    /**
     * 用户短信登录
     *
     * @param grantType    grant_type
     * @param clientId     client_id
     * @param clientSecret client_secret
     * @param machType     machType
     * @param vehicleNo    车牌号
     * @param password     密码
     * @param userRole     userRole
     * @return Call
     */


    @POST("oauth/oauth/token")
    Call<LoginInfo> userSmsLogin(@Query("grant_type") String grantType,
                                 @Query("client_id") String clientId,
                                 @Query("client_secret") String clientSecret,
                                 @Query("machType") String machType,
                                 @Query("userName") String vehicleNo,
                                 @Query("password") String password,
                                 @Query("userRole") String userRole);

    /**
     * 根据用户车牌号在系统登录
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/selectAppLoginTruck")
    Observable<TruckBean> selectAppLoginTruck(@Body RequestBody body);

    /**
     * 到厂确认
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/truckSignReach")
    Observable<BaseResp> signIn(@Body RequestBody body);


    /**
     * 上传司机头像图片
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/uploadCaptureImg")
    Observable<BaseResp> uploadCapture(@Body RequestBody body);

    /**
     * IECS向app端确认收到消息（合法消息）
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/iecsAppMsgReceipt")
    Observable<BaseResp> feedBackIecsMsg(@Body RequestBody body);

    /**
     * app端上报空闲状态
     *
     * @return rx
     */
    @POST("outside/iecsApp/iecsHeartbeat")
    Observable<BaseResp> requestConnectServerState();

    /**
     * 设备上传地图GPS点 设备上报上传GPS历史点
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/locationReport")
    Observable<PixelResp> postLocationByHttp(@Body RequestBody body);

    /**
     * The path is inserted without percent-encoding, so slashes in it stay path separators;
     * callers pass a path relative to the base URL. It returns a Call, so the caller decides
     * whether to run it synchronously or enqueue it.
     */
    @POST("{path}")
    Call<BaseResp> postJsonSync(@Path(encoded = true, value = "path") String fileUrl, @Body RequestBody body);

    /**
     * Returns a Call rather than an Observable, so log upload runs without any Rx subscriber.
     */
    @POST("outside/iecsApp/insertIecsAppLog")
    Call<BaseResp> uploadLog(@Body RequestBody body);

    /**
     * 绑定车牌号
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/plateRelation")
    Observable<BaseResp> bindPlateNumber(@Body RequestBody body);

    /**
     * 上传事件
     *
     * @return rx
     */
    @POST("outside/iecsApp/reportBusinessException")
    Observable<BaseResp> reportException(@Body RequestBody body);

    /**
     * 向服务器上报提醒内容
     *
     * @return rx
     */
    @POST("outside/iecsApp/addInsertIecsAppLog")
    Observable<BaseResp> uploadEventData(@Body RequestBody body);


    /**
     * 用于更新电子围栏最新数据
     *
     * @return rx
     */
    @POST("outside/iecsApp/rail")
    Observable<HttpElectronicFenceBean> electronicFence(@Body RequestBody body);

    /**
     * 请求系统数据字典
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/sysConfig")
    Call<DataDict> getSystemDataDictionaries(@Body RequestBody body);

    /**
     * 查询任务
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/selectTask")
    Observable<GetTaskResp> requestResendTasks(@Body RequestBody body);

    /**
     * 检测版本更新
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/selectIecsAppVersion")
    Observable<CheckVersionResp> checkVersion(@Body RequestBody body);

    /**
     * 请求路径规划
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/requestPathPlan")
    Observable<BaseResp> applyRoutePlanning(@Body RequestBody body);

    /**
     * 请求路径规划
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/bydPathPlan")
    Observable<NewPathPlan> requestRoutePlan(@Body RequestBody body);


    /**
     * 查询系统登录状态
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/selectAppLoginTruckLog")
    Observable<SystemLoginBean> querySystemLogin(@Body RequestBody body);


    /**
     * 小车重新生成子任务（生成新的路线）
     *
     * @param body body
     * @return 地图控制点实体
     */
    @POST("outside/iecsApp/roadPlanToPixel")
    Call<MapTaskDataBean> changeTaskRoutePlanning(@Body RequestBody body);

    /**
     * 设备确认小车在使用页面继续当前任务
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/appLoginAddCar")
    Observable<BaseResp> appLoginAddCar(@Body RequestBody body);


    /**
     * 小车关联手机
     *
     * @return rx
     */
    @POST("outside/iecsApp/appCarAssociatePhone")
    Observable<BaseResp> appCarAssociatePhone();

    /**
     * 进出口计数功能启停
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/insertPortAreaBaoStatistics")
    Observable<EIRBean> recordEIROpenApp(@Body RequestBody body);

    /**
     * 注销rtg/mtg用户信息
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/logOffUserMobile")
    Observable<LogoutBean> logOffUserMobile(@Body RequestBody body);

    /**
     * 查询车辆提示信息
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/queryVehiclePrompt")
    Observable<QueryVehiclePromptResponseBean> queryVehiclePrompt(@Body RequestBody body);

    /**
     * 根据车牌号查询罚单信息
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/ruleViolation")
    Observable<ViolationInfo> getViolationList(@Body RequestBody body);

    /**
     * 判断RTG任务夹锁状态
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/judgeRtgSendStatus")
    Observable<RtgTaskStatusBean> getRtgTaskStatus(@Body RequestBody body);

    /**
     * 上报权限状态
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/updateTrkLoginInfo")
    Observable<BaseResp> reportPermissionState(@Body RequestBody body);

    /**
     * 获取动态配置信息
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/getAppConfig")
    Observable<AppConfigBean> requestAppConfigMsg(@Body RequestBody body);

    /**
     * 查询罐柜箱引导结果
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/queryGuideInfo")
    Observable<QueryGuideInfoResponseBean> queryGuideInfo(@Body RequestBody body);

    /**
     * 请求车辆最近一次任务结束时间
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/vehicleTaskEndTime")
    Observable<TaskLastEndTimeResp> requestTaskLastEndTime(@Body RequestBody body);

    /**
     * 请求账单信息
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/statementInfo")
    Observable<StatementInfo> requestStatementInfo(@Body RequestBody body);

    /**
     * 获取小车临停车位
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/getStopRegionList")
    Observable<TemporaryParkingAreaBean> requestTemporaryParkingArea(@Body RequestBody body);

    /**
     * 请求箱区车位信息
     *
     * @param body body
     * @return rx
     */
    @POST("outside/iecsApp/queryQueueInfoInBoxArea")
    Observable<QueryQueueInfoInBoxAreaResp> queryQueueInfoInBoxArea(@Body RequestBody body);
}
