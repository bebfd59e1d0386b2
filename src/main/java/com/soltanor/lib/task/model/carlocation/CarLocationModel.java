/*
 * Turns incoming vehicle positions into map updates and task actions. A raw GPS JSON fix enters
 * through postGpsLocationByHttp. That method stamps lastReceiveTime, builds a CarLocationBean for
 * TaskExecutor and posts the coordinates to the server. The PixelResp reply goes to the private
 * onReceiveCarLocationData, which updates remaining distance, reach state, sign-in, traffic
 * lights, UWB path, personnel and panel data, and may dispatch an embedded message or re-request
 * tasks. The public String overload takes an already converted position and only stores and posts
 * it. currSpeed is written by the GPS path and copied onto every outgoing bean, while
 * isReceivingData judges freshness from lastReceiveTime.
 */
package com.soltanor.lib.task.model.carlocation;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThrowableUtils;
import com.google.gson.Gson;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.base.utils.VoiceUtils;
import com.soltanor.lib.data.bean.map.MapCarLocationBean;
import com.soltanor.lib.data.bean.map.MapPanelInfo;
import com.soltanor.lib.data.bean.map.PointBean;
import com.soltanor.lib.data.bean.uwb.FollowingModelBean;
import com.soltanor.lib.data.bean.uwb.UwbBean;
import com.soltanor.lib.data.bean.uwb.UwbItemBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.GetTaskResp;
import com.soltanor.lib.data.http.resp.PixelResp;
import com.soltanor.lib.data.mqtt.BusinessData;
import com.soltanor.lib.data.mqtt.Constant;
import com.soltanor.lib.data.mqtt.PreHandler;
import com.soltanor.lib.task.model.carlocation.bean.CarLocationBean;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.TaskModel;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.ui.sign.SignInManager;
import com.soltanor.lib.task.utils.GPSUtils;
import com.soltanor.lib.task.utils.PermissionHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton through the holder idiom: the JVM creates INSTANCE on the first getInstance call, and
 * class initialization guarantees a single instance across threads.
 */
public class CarLocationModel {

   private static final String TAG = "CarLocationModel";
   /**
    * Wall-clock millis of the latest fix handed to postGpsLocationByHttp. It is stamped even when
    * that fix is not uploaded.
    */
   public static long lastReceiveTime;
   /**
    * Throttles the "no location" log upload. isReceivingData also moves it forward on every fresh
    * check, so the 30 s count starts from the last fresh check rather than from the last fix.
    */
   public static long lastNoLocationLogTime;
   /**
    * One reused instance, created lazily on the first response that carries extend data and
    * mutated in place before each post. Observers therefore receive the same reference every time.
    */
   private MapPanelInfo mapPanelInfo = null;
   /**
    * Latest GPS speed, defaulting to 0 when the JSON lacks "speed". It is static so the static GPS
    * entry point and the instance handlers share it.
    */
   private static double currSpeed;


   private CarLocationModel() {

   }

   private static class SingletonHolder {
      private static final CarLocationModel INSTANCE = new CarLocationModel();
   }

   public static CarLocationModel getInstance() {
      return SingletonHolder.INSTANCE;
   }

   /**
    * Path for a position that already arrives in map form. It is the only writer of currLocation
    * and does not touch remaining distance, reach state or extend data. If Gson yields null,
    * nothing is updated.
    */
   public void onReceiveCarLocationData(String businessData) {
      Log.e("Tracker2", "车辆位置信息：" + businessData);
      Gson gson = new Gson();
      MapCarLocationBean mapCarLocationBean = gson.fromJson(businessData, MapCarLocationBean.class);
      if (mapCarLocationBean == null) {
         return;
      }
      currLocation = mapCarLocationBean;
      TaskExecutor.getInstance().setCurrPoint(new PointBean(mapCarLocationBean.getPoint().getX(), mapCarLocationBean.getPoint().getY()));
      // Any speed inside the payload is replaced by the last GPS speed, so both receive paths
      // report speed from the same source.
      mapCarLocationBean.setSpeed(currSpeed);
      postCarPosition(mapCarLocationBean);
   }

   /**
    * Runs on a ThreadUtils worker. The order is position, reach flag, sign-in, then the optional
    * extend block. Remaining distance is stored first, so later readers such as autoInteract see
    * this reply's value.
    */
   private void onReceiveCarLocationData(PixelResp pixelResp, String carLocationParams) {
      ThreadUtils.execute(() -> {
         if (pixelResp != null && pixelResp.getResultData() != null) {
            Log.e("TAG", currSpeed + "");
            MapCarLocationBean mapCarLocationBean = pixelResp.getResultData();
            TaskExecutor.getInstance().setRemainDistance(mapCarLocationBean.getRemainDistance());
            TaskExecutor.getInstance().setCurrPoint(new PointBean(mapCarLocationBean.getPoint().getX(), mapCarLocationBean.getPoint().getY()));
            mapCarLocationBean.setSpeed(currSpeed);
            postCarPosition(mapCarLocationBean);
            Log.d("Tracker", "reach = " + pixelResp.getResultData().getReach());
            // Only the exact string "Y" counts as reached. Null or any other value clears the
            // flag, so the flag follows the latest reply.
            AppCache.setReachTarget("Y".equals(pixelResp.getResultData().getReach()));
            if (AppCache.isReachTarget()) {
               // On arrival only the route line is cleared, unlike the "ALL" clear used before
               // drawing a UWB path.
               MapData.getInstance().clearPath("ONLY_PATH");
            }
            // While the server reports no RTG task sent, sign-in handling is re-run for the
            // current task on every reply.
            if (!pixelResp.getResultData().isHadSentRtgTask()) {
               Log.d("Tracker2", "没有下发RTG任务, 剩余距离：" + pixelResp.getResultData().getRemainDistance());
               SignInManager.getInstance().handleSignInInfo(TaskExecutor.getInstance().getCurrTask());
            } else {
               Log.d("Tracker2", "已下发RTG任务, 剩余距离：" + pixelResp.getResultData().getRemainDistance());
            }
            //红绿灯数据
            if (pixelResp.getResultData().getExtend() != null) {
               pixelResp.getResultData().getExtend().getIecsAivMoveDTO();
               // Posted whenever the list object exists, including an empty list, so subscribers
               // can clear old lights.
               List<MapCarLocationBean.TrafficBean> trafficBeanList = pixelResp.getResultData().getExtend().getTrafficList();
               if (trafficBeanList != null) {
                  postTrafficList(trafficBeanList);
               }
               // Wrapped in try so a malformed coordinate (NumberFormatException from parseDouble)
               // is only logged. The personnel and panel updates below still run.
               UwbBean uwbBean = pixelResp.getResultData().getExtend().getUwbBean();
               if (null != uwbBean) {
                  try {
                     List<UwbItemBean> uwbItemBeanList = uwbBean.getSmartPositionResultList();
                     if (uwbItemBeanList != null && !uwbItemBeanList.isEmpty()) {
                        //取最后一个路点
                        UwbItemBean uwbItemBean = uwbItemBeanList.get(uwbItemBeanList.size() - 1);
                        // The last waypoint decides everything: if its keyCoordinate is empty, the
                        // whole list is ignored. "120.5,88" becomes end point (120.5, 88.0). A
                        // string without exactly two parts leaves the end point unchanged, but the
                        // path is still uploaded and drawn.
                        if (!StringUtils.isEmpty(uwbItemBean.getKeyCoordinate())) {
                           String[] keyCoordinate = uwbItemBean.getKeyCoordinate().split(",");
                           if (keyCoordinate.length == 2) {
                              TaskExecutor.getInstance().setEndPointPixel(new PointBean(Double.parseDouble(keyCoordinate[0]), Double.parseDouble(keyCoordinate[1])));
                           }
                           // The entire waypoint list is uploaded as JSON, tagged with the task id
                           // when a current task exists.
                           String pathData = GsonUtils.toJson(uwbItemBeanList);
                           TaskEntity taskEntity = TaskExecutor.getInstance().getCurrTask();
                           if (taskEntity != null) {
                              HttpManager.uploadLog(taskEntity.getTaskId(), pathData);
                           } else {
                              HttpManager.uploadLog(pathData);
                           }
                           postUwbRoutePlanning(uwbBean, uwbItemBeanList);
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     HttpManager.uploadLog("处理UWB数据失败:\n" + ThrowableUtils.getFullStackTrace(e));
                  }
               }
               //人员数据
               List<MapCarLocationBean.PersonnelCoordinateBean> personnelCoordinateBeanList = pixelResp.getResultData().getExtend().getPersonnelCoordinateBeanList();
               // Unlike traffic lights, personnel are posted only for a non-empty list, so the
               // previous markers stay when none arrive.
               if (personnelCoordinateBeanList != null && personnelCoordinateBeanList.size() > 0) {
                  postPersonnelCoordinate(personnelCoordinateBeanList);
               }
               // Every field is overwritten on each reply, so no value from an earlier reply
               // survives.
               if (mapPanelInfo == null) {
                  mapPanelInfo = new MapPanelInfo();
               }
               mapPanelInfo.setDeviceRequire(mapCarLocationBean.getDeviceRequire());
               mapPanelInfo.setNextRoad(mapCarLocationBean.getNextRoad());
               mapPanelInfo.setPredictTime(mapCarLocationBean.getPredictTime());
               mapPanelInfo.setRefreshPath(mapCarLocationBean.getRefreshPath());
               mapPanelInfo.setRemainDistance(mapCarLocationBean.getRemainDistance());
               mapPanelInfo.setRoadName(mapCarLocationBean.getRoadName());
               // The wait-time display follows the reach flag just set above.
               if (AppCache.isReachTarget()) {
                  mapPanelInfo.setShowWaitTime(true);
               } else {
                  mapPanelInfo.setShowWaitTime(false);
               }
               postMapPanelInfo(mapPanelInfo);
               // An embedded message is routed by pid. PID_515 triggers a task re-request. Any
               // other pid is wrapped as BusinessData and passed to PreHandler as if it had
               // arrived directly.
               MapCarLocationBean.SendMessageByOtkDTO sendMessageByOtkDTO = pixelResp.getResultData().getExtend().getSendMessageByOtkDTO();
               if (sendMessageByOtkDTO != null) {
                  if (sendMessageByOtkDTO.getPid() == Constant.PID_515) {
                     requestTaskData();
                  } else {
                     BusinessData businessData = new BusinessData();
                     businessData.setPid(sendMessageByOtkDTO.getPid());
                     businessData.setBusinessData(sendMessageByOtkDTO.getParamsJson());
                     PreHandler.handleBusinessData(businessData);
                  }
               }
               // Reached only when extend data is present, so replies without it never refresh
               // task info here.
               TaskExecutor.getInstance().updateTaskInfo("上报定位完成");
            }
         }
      });
   }


   /**
    * Re-fetches tasks for the PID_515 case. Only resultCode "200" is acted on: a non-empty list
    * goes to TaskModel, and a null or empty one queues a "no vehicle task" voice prompt and sets
    * the same text on ViewData. Any other code does nothing after the start log. Failure and error
    * both queue a "request failed" prompt and upload the reason.
    */
   private void requestTaskData() {
      HttpManager.requestResendTasks(new HttpCallback<GetTaskResp>() {
         @Override
         public void onStart(Disposable d) {
            HttpManager.uploadLog("任务接口,开始 CarLocationModel,Constant.PID_515");
         }

         @Override
         public void onSuccess(GetTaskResp result, String requestUrl, String reqParams) {
            if ("200".equals(result.getResultCode())) {
               HttpManager.uploadLog("任务接口,成功 CarLocationModel,Constant.PID_515" + result.toString());
               if (result.getResultData() != null && result.getResultData().size() > 0) {
                  TaskModel.getInstance().onReceiveTaskData(result, null);
               } else {
                  VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "暂无车辆任务", 0));
                  ViewData.getInstance().setTrimMoveLogic("暂无车辆任务");
               }
            }
         }

         @Override
         public void onFailure(BaseResp failureResult) {
            Log.d("TaskReq", "onFailure");
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "请求任务失败", 0));
            HttpManager.uploadLog("任务接口,onFailure CarLocationModel,Constant.PID_515 " + failureResult.getResultMsg());
         }

         @Override
         public void onError(Throwable e) {
            Log.d("TaskReq", "onError");
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "请求任务失败", 0));
            HttpManager.uploadLog("任务接口,onError CarLocationModel,Constant.PID_515 " + e.getMessage());
         }

         @Override
         public void onComplete() {
         }

      });
   }

   /**
    * Each post helper publishes on a named LiveDataBus channel. The channel string is the contract
    * with subscribers, so renaming it detaches them. postValue is used because these helpers are
    * called from worker threads.
    */
   private void postCarPosition(MapCarLocationBean mapCarLocationBean) {
      LiveDataBus.get().getChannel("map_realtime_position", MapCarLocationBean.class).postValue(mapCarLocationBean);
   }

   private void postTrafficList(List<MapCarLocationBean.TrafficBean> trafficBean) {
      LiveDataBus.get().getChannel("map_traffic_light", Object.class).postValue(trafficBean);
   }

   private void postPersonnelCoordinate(List<MapCarLocationBean.PersonnelCoordinateBean> personnelCoordinateBeanList) {
      LiveDataBus.get().getChannel("map_update_personnel_coordinate", Object.class).postValue(personnelCoordinateBeanList);
   }

   private void postMapPanelInfo(MapPanelInfo mapPanelInfo) {
      LiveDataBus.get().getChannel("map_update_panel_info", Object.class).postValue(mapPanelInfo);
   }

   /**
    * Builds integer pixel points from each item's keyCoordinate, truncating toward zero:
    * "12.9,40.2" gives Point(12, 40). Null items and strings without exactly two parts are
    * skipped. A parse failure propagates to the caller's catch. If no point survives, nothing is
    * cleared, saved or spoken.
    */
   private void postUwbRoutePlanning(UwbBean uwbBean, List<UwbItemBean> uwbItemBeanList) {
      //uwb接口
      List<Point> points = new ArrayList<>();
      for (UwbItemBean uwbItemBean : uwbItemBeanList) {
         if (null != uwbItemBean && uwbItemBean.getKeyCoordinate() != null) {
            String[] keyCoordinate = uwbItemBean.getKeyCoordinate().split(",");
            if (keyCoordinate.length == 2) {
               points.add(new Point((int) Double.parseDouble(keyCoordinate[0]), (int) Double.parseDouble(keyCoordinate[1])));
            }
         }
      }
      if (points.size() > 0) {
         // All drawn paths are cleared first. The 100 ms sleep that follows blocks this worker
         // thread and separates the clear from the new path post.
         MapData.getInstance().clearPath("ALL");
         // 增加一点延迟
         ThreadUtils.sleep(100);
         LiveDataBus.get().getChannel("map_uwb_path_planning", Object.class).postValue(points);
         // Saves the following parameters from this UWB reply, with the last constructor argument
         // left null. checkNearUwbNode then reads them back from AppCache.
         FollowingModelBean followingModelBean = new FollowingModelBean(
                 uwbBean.getTaskId(), uwbBean.getFollowingDis(),
                 uwbBean.getFollowingVehicleNo(),
                 uwbBean.getPathType(), uwbBean.getGoBay(), null);
         HttpManager.uploadLog("保存UWB数据：" + followingModelBean);
         AppCache.saveFollowingModelBean(followingModelBean);
         checkNearUwbNode();
      }
   }

   /**
    * Speaks and logs a voice prompt only when a current task exists, its taskId matches the saved
    * following data ignoring case, and its planType contains REAL_BOX_P or TJ_BOX_P. pathType 1
    * gives follow or bay prompts, 0 gives a bay-wait prompt, and 2 gives an area check. Any other
    * pathType produces no prompt.
    */
   private void checkNearUwbNode() {
      TaskEntity taskEntity = TaskExecutor.getInstance().getCurrTask();
      FollowingModelBean followingModelBean = AppCache.getFollowingModelBean();
      if (taskEntity != null && followingModelBean != null && taskEntity.getPlanType() != null && taskEntity.getTaskId().equalsIgnoreCase(followingModelBean.getTaskId()) && (taskEntity.getPlanType().contains("REAL_BOX_P") || taskEntity.getPlanType().contains("TJ_BOX_P"))) {
         if (followingModelBean.getPathType() == 1) {//跟随
            if (!StringUtils.isEmpty(followingModelBean.getVehicleNo())) {
               // Follow prompt only while more than 20 m remain. For example, 25 gives the follow
               // text, while exactly 20 falls through to the bay prompt.
               if (TaskExecutor.getInstance().getRemainDistance() > 20) {
                  String uwbText = "请跟随" + followingModelBean.getVehicleNo() + "行驶，请不要超车，否则会影响箱区内作业顺序";
                  VoiceUtils.speak(uwbText);
                  HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
               } else {
                  // The first-container check picks which bay location is announced: the first
                  // location or the second.
                  if (TaskUtils.isFirstContainer(taskEntity)) {
                     String uwbText = "请前往" + TaskUtils.getYLocationBay(taskEntity.getOisYlocation()) + "作业，箱区内请不要超车，按规定行驶，避免事故，否则后果自负";
                     VoiceUtils.speak(uwbText);
                     HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
                  } else {
                     String uwbText = "请前往" + TaskUtils.getYLocationBay(taskEntity.getOisYlocation2()) + "作业，箱区内请不要超车，按规定行驶，避免事故，否则后果自负";
                     VoiceUtils.speak(uwbText);
                     HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
                  }
               }
            } else {
               if (TaskUtils.isFirstContainer(taskEntity)) {
                  String uwbText = "请前往" + TaskUtils.getYLocationBay(taskEntity.getOisYlocation()) + "作业，箱区内请不要超车，按规定行驶，避免事故，否则后果自负";
                  VoiceUtils.speak(uwbText);
                  HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
               } else {
                  String uwbText = "请前往" + TaskUtils.getYLocationBay(taskEntity.getOisYlocation2()) + "作业，箱区内请不要超车，按规定行驶，避免事故，否则后果自负";
                  VoiceUtils.speak(uwbText);
                  HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
               }
            }
            // Only the follow branch marks showDestination and writes the bean back into AppCache
            // directly.
            followingModelBean.setShowDestination(true);
            AppCache.followingModelBean = followingModelBean;
         } else if (followingModelBean.getPathType() == 0) {//去卡口等待
            String goBay = followingModelBean.getGoBayText();
            // When no bay text is present, a destination-failure prompt is spoken instead.
            if (!TextUtils.isEmpty(goBay)) {
               String uwbText = "请前往" + goBay + "等待，箱区内请不要超车，按规定行驶，避免事故，否则后果自负";
               VoiceUtils.speak(uwbText);
               HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
            } else {
               String uwbText = "目的地下发失败，请联系客服13000000000";
               VoiceUtils.speak(uwbText);
               HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
            }
         } else if (2 == followingModelBean.getPathType()) {
            if (TaskUtils.isFirstContainer(taskEntity)) {
               String uwbText = "请确认您在" + TaskUtils.getContainerArea(taskEntity.getOisYlocation()) + "，如不在请尽快驶离";
               VoiceUtils.speak(uwbText);
               HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
            } else {
               String uwbText = "请确认您在" + TaskUtils.getContainerArea(taskEntity.getOisYlocation2()) + "，如不在请尽快驶离";
               VoiceUtils.speak(uwbText);
               HttpManager.uploadLog("语音提示UWB数据：" + uwbText);
            }
         }
      }
   }


   /**
    * Polled freshness check with a 5 s window. A fix 3 s old returns true and refreshes
    * lastNoLocationLogTime. A fix 7 s old returns false and uploads a diagnostic at most once per
    * 30 s.
    */
   public boolean isReceivingData() {
      if ((System.currentTimeMillis() - lastReceiveTime) < 5 * 1000) {
         lastNoLocationLogTime = System.currentTimeMillis();
         Log.e("更新时间", "更新定位时间 isReceivingData :" + lastReceiveTime);
         return true;
      }
      Log.e("更新时间", "超时了");
      //上报异常CASE
      if ((System.currentTimeMillis() - lastNoLocationLogTime) > 30 * 1000) {
         lastNoLocationLogTime = System.currentTimeMillis();
         HttpManager.uploadLog("当前车辆已经持续 30 秒未产生新定位：版本号：" + AppUtils.getAppVersionCode() + "  渠道：" + ContextUtils.application.getAppBridge().getChannelCode() + "  是否授权：" + PermissionHelper.locationIsOpen());

      }
      return false;
   }

   /**
    * Written only by the String overload. HTTP reply handling never updates it, so it may lag
    * behind positions received that way.
    */
   private MapCarLocationBean currLocation = null;

   /**
    * Entry point for each raw GPS JSON fix. lastReceiveTime is stamped before the posting check,
    * so skipped fixes still count as received for isReceivingData.
    */
   public static void postGpsLocationByHttp(final String json) {
      lastReceiveTime = System.currentTimeMillis();
      Log.e("更新时间", "更新定位时间:" + lastReceiveTime);
      // While AppCache reports a post in progress, the fix is dropped. The flag is cleared in
      // onComplete below.
      if (!AppCache.isPostingLocation()) {
         ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
               try {
                  String vehicleNo = AppCache.getVehicleNo();
                  // Without a vehicle number the fix is neither stored nor uploaded.
                  if (!StringUtils.isEmpty(vehicleNo)) {
                     JSONObject jsonObject = new JSONObject(json);
                     currSpeed = jsonObject.optDouble("speed", 0);
                     CarLocationBean carLocationBean = new CarLocationBean();
                     carLocationBean.setSpeed(currSpeed);
                     // A missing or non-numeric latitude or longitude makes parseDouble throw. The
                     // outer catch then drops the whole fix, including the upload and the
                     // auto-interact check.
                     LatLng gpsLatLng = new LatLng(Double.parseDouble(jsonObject.optString("latitude")), Double.parseDouble(jsonObject.optString("longitude")));
                     carLocationBean.setLatLng(gpsLatLng);
                     // A blank direction counts as 0. The same value feeds the simulated scope
                     // coordinate.
                     double vehicleDirection = StringUtils.isEmpty(jsonObject.optString("vehicleDirection")) ? 0d : Double.parseDouble(jsonObject.optString("vehicleDirection"));
                     carLocationBean.setVehicleDirection(StringUtils.isEmpty(jsonObject.optString("vehicleDirection")) ? 0d : Double.parseDouble(jsonObject.optString("vehicleDirection")));
                     carLocationBean.setScopeCoordinate(GPSUtils.getSimulatorScopeCoordinate(gpsLatLng, vehicleDirection));
                     carLocationBean.setCurTime(jsonObject.optLong("curTime", 0));
                     TaskExecutor.getInstance().setCurrLocation(carLocationBean);
                     Log.d("Tracker3", "请求转换坐标：" + jsonObject.optString("longitude") + "," + jsonObject.optString("latitude"));
                     HttpManager.postLocationByHttp(vehicleNo, jsonObject.optString("longitude"), jsonObject.optString("latitude"), currSpeed, jsonObject.optDouble("vehicleDirection"), jsonObject.optBoolean("isEncrypt"), new HttpCallback<PixelResp>() {
                        @Override
                        public void onStart(Disposable d) {
                        }

                        @Override
                        public void onSuccess(PixelResp pixelResp, String requestUrl, String reqParams) {
                           // The reply is forwarded even without resultData; the private handler
                           // checks for that before using it.
                           if (pixelResp.getResultData() != null) {
                              Log.d("Tracker3", "上报定位成功==>" + pixelResp.getResultData().getPoint().getX() + "," + pixelResp.getResultData().getPoint().getY());
                           }
                           CarLocationModel.getInstance().onReceiveCarLocationData(pixelResp, json);
                        }

                        @Override
                        public void onFailure(BaseResp failureResult) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                           // The posting flag is reset only here. onFailure and onError leave it
                           // as is.
                           AppCache.setPostingLocation(false);
                        }
                     });
                     // Runs right after the upload is dispatched, without waiting for its reply.
                     // The remaining distance used by autoInteract therefore comes from an earlier
                     // reply.
                     TaskEntity taskEntity = TaskExecutor.getInstance().getCurrTask();
                     // Every branch below applies the same isHintYLocation test. The outcome
                     // depends only on auto-interact being enabled, a current task at its first
                     // sequence, and that test.
                     if (AppCache.isAutoInteract() && taskEntity != null && TaskUtils.isFirstSeq(taskEntity)) {
                        if (TaskUtils.isTwoContainerTask(taskEntity)) {
                           if (TaskUtils.isFirstContainer(taskEntity)) {
                              if (TaskExecutor.getInstance().isHintYLocation(taskEntity)) {
                                 CarLocationModel.getInstance().autoInteract(carLocationBean, taskEntity);
                              }
                           } else {
                              if (TaskExecutor.getInstance().isHintYLocation(taskEntity)) {
                                 CarLocationModel.getInstance().autoInteract(carLocationBean, taskEntity);
                              }
                           }
                        } else {
                           if (TaskExecutor.getInstance().isHintYLocation(taskEntity)) {
                              CarLocationModel.getInstance().autoInteract(carLocationBean, taskEntity);
                           }
                        }
                     }

                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         });
      }
   }

   public MapCarLocationBean getCurrLocation() {
      return currLocation;
   }

   /**
    * Triggers interaction when the vehicle is nearly stopped close to the target. For example,
    * speed 0.5, 3.2 m remaining and a last trigger 20 s ago fires, while 5.1 m or a trigger 10 s
    * ago does not.
    */
   private void autoInteract(CarLocationBean carLocationBean, TaskEntity taskEntity) {
      double remainDistance = TaskExecutor.getInstance().getRemainDistance();
      long currTime = System.currentTimeMillis();
      long autoInteractTime = currTime - AppCache.getAutoInteractTime();
      if (carLocationBean.getSpeed() < 0.8f && remainDistance >= 0 && remainDistance <= 5 && autoInteractTime > 15 * 1000) {
         synchronized (CarLocationModel.class) {

            MapData.getInstance().clearPath("ONLY_PATH");

            // The trigger time is stored before the same-bay check, so even the skipped case
            // starts a new 15 s window.
            AppCache.setAutoInteractTime(currTime);
            //两箱的再判断当前执行第几箱
            if (TaskUtils.isTwoContainerTask(taskEntity) && !TaskUtils.isFirstContainer(taskEntity) && TaskUtils.isSameBayPosition(taskEntity)) {
               HttpManager.uploadLog(taskEntity.getTaskId(), "两箱任务并且在做第二个箱子，并且是相同倍位，不触发自动自动粗停");
               return;
            } else {
               TaskExecutor.getInstance().onRequestInteractionByUI();
            }
         }
      }
   }

   /**
    * Returns the shared, mutable panel instance, or null until a reply with extend data has
    * arrived.
    */
   public MapPanelInfo getMapPanelInfo() {
      return mapPanelInfo;
   }
}
