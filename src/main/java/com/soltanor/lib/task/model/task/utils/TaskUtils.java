/*
 * Static helpers around TaskEntity records: they turn operation codes and six-character yard
 * location codes into display text, decide lock-station and two-container state, parse a server
 * route plan into CarLocationBean points delivered through PlanRoadListener, flatten UWB results
 * into timed points, and copy bean properties by reflection. The lock checks all go through
 * isTwoContainerTask, which queries DatabaseManager for tasks sharing the relation id, so each of
 * them costs a database read. The near-end and near-lock checks read the current task from the
 * TaskExecutor singleton rather than taking a parameter. Every method is static and the class
 * keeps no state of its own.
 */
package com.soltanor.lib.task.model.task.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.bean.uwb.FollowingModelBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.task.model.carlocation.bean.CarLocationBean;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.uwbpath.bean.UwbBean;
import com.soltanor.lib.task.model.uwbpath.bean.UwbItemBean;
import com.soltanor.lib.task.model.uwbpath.bean.UwbPointBean;
import com.soltanor.lib.task.utils.GPSUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskUtils {
    /**
     * Maps the entity's operation code to a Chinese task-type label; codes without a case are
     * returned unchanged, and a null entity gives an empty string.
     */
    public static String getTaskType(TaskEntity taskEntity) {
        String typeTxt = "";
        if (taskEntity != null) {
            switch (taskEntity.getOperationCode()) {
                case "02":
                    typeTxt = "提箱";
                    break;
                case "16":
                    typeTxt = "进箱";
                    break;
                case "0H":
                    typeTxt = "提箱退箱";
                    break;
                case "19":
                    typeTxt = "进箱退箱";
                    break;
                case "DD":
                    typeTxt = "空车";
                    break;
                default:
                    typeTxt = taskEntity.getOperationCode();
                    break;
            }
        }
        return typeTxt;
    }

    /**
     * 箱位地址格式
     *
     * @param taskEntity 任务实体类信息
     * @return 箱位信息
     */
    public static String getYLocation(TaskEntity taskEntity) {
        // Only a location of exactly six characters is formatted, split 2/2/1/1 into area, bay,
        // row and tier; e.g. "A10203" becomes "A1箱区02倍位0排3层". Anything else, or a null entity,
        // yields an empty string.
        String port = "";
        if (taskEntity != null) {
            String yLocation = taskEntity.getOisYlocation();
            if (!StringUtils.isEmpty(yLocation) && yLocation.length() == 6) {
                return yLocation.substring(0, 2) + "箱区" + yLocation.substring(2, 4) + "倍位" + yLocation.substring(4, 5) + "排" + yLocation.substring(5, 6) + "层";
            }
        }
        return port;
    }

    /**
     * Same 2/2/1/1 formatting as the entity overload, for a raw location string; null, empty or
     * non-six-character input returns an empty string.
     */
    public static String getYLocation(String oisYlocation) {
        if (StringUtils.isEmpty(oisYlocation)) {
            return "";
        }
        if (!StringUtils.isEmpty(oisYlocation) && oisYlocation.length() == 6) {
            return oisYlocation.substring(0, 2) + "箱区" + oisYlocation.substring(2, 4) + "倍位" + oisYlocation.substring(4, 5) + "排" + oisYlocation.substring(5, 6) + "层";
        }
        return "";
    }

    /**
     * Looser than getYLocation: any string of four or more characters is accepted and only the
     * first four are used, so "A102" and "A10203" both give "A1箱区02倍位".
     */
    public static String getYLocationBay(String oisYlocation) {
        if (StringUtils.isEmpty(oisYlocation)) {
            return "";
        }
        if (!StringUtils.isEmpty(oisYlocation) && oisYlocation.length() >= 4) {
            return oisYlocation.substring(0, 2) + "箱区" + oisYlocation.substring(2, 4) + "倍位";
        }
        return "";
    }


    /**
     * Area-and-bay text for an entity, again requiring exactly six characters; unlike the String
     * overload it does not insert the separator for areas containing M.
     */
    @Deprecated
    public static String getYShortLocation(TaskEntity taskEntity) {
        String port = "";
        if (taskEntity != null) {
            String yLocation = taskEntity.getOisYlocation();
            if (!StringUtils.isEmpty(yLocation) && yLocation.length() == 6) {
                return yLocation.substring(0, 2) + "箱区" + yLocation.substring(2, 4) + "倍位";
            }
        }
        return port;
    }

    /**
     * Area-and-bay text from a six-character code, e.g. "A10203" gives "A1箱区02倍位", while "M10203"
     * gives "M!!1箱区02倍位" because of the M rule below.
     */
    public static String getYShortLocation(String oisYLocation) {
        String port = "";
        if (StringUtils.isEmpty(oisYLocation)) {
            return port;
        }
        if (!StringUtils.isEmpty(oisYLocation) && oisYLocation.length() == 6) {

            String boxArea = oisYLocation.substring(0, 2);
            // 倍位（第3、4位）
            String bay = oisYLocation.substring(2, 4);

            String displayArea = boxArea;
            // 箱区含M时，在两位箱区之间插入"!!"
            if (boxArea.contains("M")) {
                displayArea = oisYLocation.substring(0, 1) + "!!" + oisYLocation.substring(1, 2);

            }

            return displayArea + "箱区" + bay + "倍位";
        }
        return port;
    }

    /**
     * Returns only the first two characters plus the area label, and only for six-character codes.
     */
    public static String getContainerArea(String oisYLocation) {
        if (!StringUtils.isEmpty(oisYLocation) && oisYLocation.length() == 6) {
            return oisYLocation.substring(0, 2) + "箱区";
        }
        return "";
    }

    /**
     * Requires more than two characters: "A102" gives "A1", but a two-character value such as "A1"
     * returns null.
     */
    public static String getBoxArea(String goBay) {
        if (goBay.length() > 2) {
            return goBay.substring(0, 2);
        }
        return null;
    }


    /**
     * Falls back to "0" only when the entity itself is null; otherwise the entity's own id is
     * returned as is.
     */
    public static String getTaskId(TaskEntity taskEntity) {
        String taskId = "0";
        if (taskEntity != null) {
            taskId = taskEntity.getTaskId();
        }
        return taskId;
    }

    /**
     * 是否是第一序号的作业指令
     */
    public static boolean isFirstSeq(TaskEntity taskEntity) {
        // 是否是第一条指令
        if ("1".equalsIgnoreCase(taskEntity.getOisOpinstrSeq())) {
            // The literal is on the left of equalsIgnoreCase, so a null sequence returns false;
            // the entity itself must not be null.
            return true;
        }
        return false;
    }

    /**
     * 是否需要闭锁
     */
    public static boolean hasLockStation(TaskEntity taskEntity) {

        // For a single-container task only oisLock counts; for a two-container task the container
        // sequence chooses the field, "1" reading oisLock and any other value reading oisLock2. A
        // non-empty value other than "N" means a lock station is needed, so both "Y" and "C"
        // return true.
        if (taskEntity != null) {
            // 一提一还
            if (!isTwoContainerTask(taskEntity)) {
                // 锁站不为空且不为N，则为需要闭锁
                if (!StringUtils.isEmpty(taskEntity.getOisLock()) && !"N".equalsIgnoreCase(taskEntity.getOisLock())) {
                    return true;
                }
            } else {
                //两提两还
                if ("1".equalsIgnoreCase(taskEntity.getOisCntrSeq())) {

                    if (!StringUtils.isEmpty(taskEntity.getOisLock()) && !"N".equalsIgnoreCase(taskEntity.getOisLock())) {
                        return true;
                    }
                } else {
                    if (!StringUtils.isEmpty(taskEntity.getOisLock2()) && !"N".equalsIgnoreCase(taskEntity.getOisLock2())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isLockFinished(TaskEntity taskEntity) {

        // Same field selection as hasLockStation, but a lock value that is empty or "C" counts as
        // finished; a null entity returns false here, whereas isLockFinish returns true for it.
        if (taskEntity != null) {
            // 一提一还
            if (!isTwoContainerTask(taskEntity)) {
                // 锁站为C或者为空，则为闭锁完成
                if (StringUtils.isEmpty(taskEntity.getOisLock()) || "C".equalsIgnoreCase(taskEntity.getOisLock())) {
                    return true;
                }
            } else {
                //两提两还
                if ("1".equalsIgnoreCase(taskEntity.getOisCntrSeq())) {

                    if (StringUtils.isEmpty(taskEntity.getOisLock()) || "C".equalsIgnoreCase(taskEntity.getOisLock())) {
                        return true;
                    }
                } else {
                    if (StringUtils.isEmpty(taskEntity.getOisLock2()) || "C".equalsIgnoreCase(taskEntity.getOisLock2())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 闭锁状态完成
     */
    public static boolean isLockFinish(TaskEntity taskEntity) {

        // Uses the same single/two-container field selection, then delegates to the String
        // overload, so only a "Y" value means the lock is still pending.
        if (taskEntity != null) {
            // 一提一还
            if (!isTwoContainerTask(taskEntity)) {
                return isLockFinish(taskEntity.getOisLock());
            }
            //两提两还
            if ("1".equalsIgnoreCase(taskEntity.getOisCntrSeq())) {
                return isLockFinish(taskEntity.getOisLock());
            } else {
                return isLockFinish(taskEntity.getOisLock2());
            }
        }
        return true;
    }

    private static boolean isLockFinish(String ois_lock) {
        // Anything other than "Y" in any case, including null or empty, counts as finished, since
        // the literal's equalsIgnoreCase returns false for null.
        if (!"Y".equalsIgnoreCase(ois_lock)) {
            return true;
        }
        return false;
    }

    /**
     * Parses the server's JSON array of route points and reports through the listener, passing
     * speakGoal back untouched. Each element is parsed in its own try block, so a malformed
     * element is skipped and the rest are still delivered; onPlanFinish may therefore get fewer
     * points than the array holds. A non-empty string that is not a JSON array lands in the outer
     * catch and becomes onPlanError carrying the exception message.
     */
    public static void generatePlanRoad(String data, boolean speakGoal, @Deprecated int startPointType, @Deprecated int endPointType, PlanRoadListener listener) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONArray jsonArray = new JSONArray(data);
                // An array with no elements is reported as an error separate from a missing
                // payload, and no log is uploaded for it.
                if (jsonArray.length() <= 0) {
                    if (listener != null) {
                        listener.onPlanError(speakGoal, "服务端给出的路径规划为空数据（不是Null/空字符串）");
                    }
                    return;
                }
                List<CarLocationBean> carLocationList = new LinkedList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String pos = jsonObject.optString("coordinate");
                        LatLng parseLatLng = GPSUtils.parseLatLng(pos);
                        CarLocationBean locationBean = new CarLocationBean();
                        locationBean.setLatLng(parseLatLng);
                        // Every point is stamped with the parse time, not a time from the payload,
                        // so all points from one call carry near-identical timestamps.
                        locationBean.setCurTime(System.currentTimeMillis());
                        locationBean.setRoadId(jsonObject.optString("roadId"));
                        locationBean.setDirection(jsonObject.optString("oisDirection"));
                        // optInt yields 0 when oisPointType is missing or cannot be read as a
                        // number.
                        locationBean.setPointType(jsonObject.optInt("oisPointType"));
                        locationBean.setRoadName(jsonObject.optString("roadName"));
                        carLocationList.add(locationBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.onPlanFinish(speakGoal, carLocationList);
                }
            } else {
                //data是Null/空
                HttpManager.uploadLog("服务端给出的路径规划数据为NULL");
                if (listener != null) {
                    listener.onPlanError(speakGoal, "服务端给出的路径规划数据为NULL/空字符串");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPlanError(speakGoal, "路径规划数据出错（抛出异常：" + e.getMessage() + "）");
            }
        }
    }

    /**
     * Receives the outcome of generatePlanRoad; a null listener is allowed and simply gets no
     * callback.
     */
    public interface PlanRoadListener {
        void onPlanFinish(boolean speakGoal, List<CarLocationBean> list);

        void onPlanError(boolean speakGoal, String errorMsg);
    }

    /**
     * 从列表末尾往前找同一路段连续点的起始下标
     */
    public static int findBoxAreaStartIndex(List<CarLocationBean> list) {
        // Walks backwards from the last point, skipping points with an empty road id, and moves
        // the start back while the road id matches (case-insensitively) the first non-empty one
        // seen. E.g. road ids [A, B, B, "", B] give 1: index 4 sets B, 3 is skipped, 2 and 1
        // match, 0 stops the loop. An empty list returns -1, and a list with no road ids returns
        // size - 1.
        String currRoadId = null;
        int index = list.size() - 1;
        int tempIndex = index;
        for (int i = index; i >= 0; i--) {
            CarLocationBean locationBean = list.get(i);
            if (StringUtils.isEmpty(locationBean.getRoadId())) {
                continue;
            }
            if (StringUtils.isEmpty(currRoadId)) {
                currRoadId = locationBean.getRoadId();
                tempIndex = i;
            } else if (locationBean.getRoadId().equalsIgnoreCase(currRoadId)) {
                tempIndex = i;
            } else {
                break;
            }
        }
        return tempIndex;
    }

    /**
     * 判断两提两还
     */
    public static boolean isTwoContainerTask(TaskEntity taskEntity) {
        if (taskEntity != null) {
            // Every call hits the database; any related task whose container space parses to 2
            // makes the task two-container, and a non-numeric space value is logged and skipped.
            List<TaskEntity> relatedTasks = DatabaseManager.queryRelativeTasks(taskEntity.getOisRelId());
            if (relatedTasks != null && !relatedTasks.isEmpty()) {
                for (TaskEntity temp : relatedTasks) {
                    try {
                        // 两提两还
                        if (Integer.parseInt(temp.getOisTaskCntrSpace()) == 2) {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }


    /**
     * 是否是第一个柜
     */
    public static boolean isFirstContainer(TaskEntity taskEntity) {
        // The entity must be non-null; a null container sequence returns false.
        return "1".equalsIgnoreCase(taskEntity.getOisCntrSeq());
    }

    /**
     * 判断是否是同一个倍位上
     */
    public static boolean isSameBayPosition(TaskEntity taskEntity) {
        String yLocation = taskEntity.getOisYlocation();
        String yLocation2 = taskEntity.getOisYlocation2();
        // Compares the first four characters (area plus bay) of both locations case-insensitively;
        // e.g. "A10203" and "a10105" give "A102" against "a101", so false. Either location missing
        // or shorter than four characters returns false.
        if (!StringUtils.isEmpty(yLocation) && !StringUtils.isEmpty(yLocation2) && yLocation.length() >= 4 && yLocation2.length() >= 4) {
            String yPosition = yLocation.substring(0, 4);
            String yPosition2 = yLocation2.substring(0, 4);

            return yPosition.equalsIgnoreCase(yPosition2);

        }
        return false;
    }

    /**
     * 判断是否是同一个箱区
     */
    public static boolean isSameBoxAreaPosition(TaskEntity taskEntity) {
        String yLocation = taskEntity.getOisYlocation();
        String yLocation2 = taskEntity.getOisYlocation2();
        // Same length guard as isSameBayPosition, so a location of two or three characters returns
        // false even though only the first two characters are compared.
        if (!StringUtils.isEmpty(yLocation) && !StringUtils.isEmpty(yLocation2) && yLocation.length() >= 4 && yLocation2.length() >= 4) {
            String yPosition = yLocation.substring(0, 2);
            String yPosition2 = yLocation2.substring(0, 2);
            return yPosition.equalsIgnoreCase(yPosition2);
        }
        return false;
    }

    /**
     * Flattens each result's key coordinates in order into one list. Only the first coordinate of
     * a result carries the stop time, multiplied by 1000; e.g. stopTime 5 with three coordinates
     * gives 5000, 0, 0. Results with no coordinates add nothing.
     */
    public static List<UwbPointBean> uwb2RoadPath(UwbBean uwbBean) {
        List<UwbPointBean> result = new LinkedList<>();
        List<UwbItemBean> uwbList = uwbBean.getSmartPositionResultList();
        for (UwbItemBean temp : uwbList) {
            List<LatLng> uwbPoints = temp.getKeyCoordinate();
            Integer stayTime = temp.getStopTime();
            if (uwbPoints != null && !uwbPoints.isEmpty()) {
                for (int i = 0; i < uwbPoints.size(); i++) {
                    UwbPointBean bean = null;
                    if (i == 0 && stayTime != null && stayTime > 0) {
                        bean = new UwbPointBean(uwbPoints.get(i), stayTime * 1000);
                    } else {
                        bean = new UwbPointBean(uwbPoints.get(i), 0L);
                    }
                    result.add(bean);
                }

            }
        }
        return result;
    }

    /**
     * 当前任务状态为0、2、3、300时视为尚未上报临近终点
     */
    public static boolean isReportedNearEnd() {
        // With no current task this returns true, and any status not listed in the cases also
        // returns true.
        TaskEntity taskEntity = TaskExecutor.getInstance().getCurrTask();
        if (taskEntity != null) {
            int taskStatus = taskEntity.getTaskStatus();
            switch (taskStatus) {
                case 0:
                case 2:
                case 3:
                case 300:
                    return false;
            }
        }
        return true;
    }

    /**
     * 当前任务状态为0、2、3、14、300时视为尚未上报临近锁站
     */
    public static boolean isReportedNearLock() {
        // Reads the TaskExecutor singleton's current task; no current task, or any unlisted
        // status, counts as already reported.
        TaskEntity taskEntity = TaskExecutor.getInstance().getCurrTask();
        if (taskEntity != null) {
            int taskStatus = taskEntity.getTaskStatus();
            switch (taskStatus) {
                case 0:
                case 2:
                case 3:
                case 14:
                case 300:
                    return false;
            }
        }
        return true;
    }

    /**
     * Copies src's values onto target field by field and returns target, or null when getFieldInfo
     * gives nothing. Values come from src's getters, not the fields directly, and each is written
     * only when target declares a field of that name whose type string, such as "class
     * java.lang.String" or "int", matches. With isNotCopyNull true, values ObjectUtils treats as
     * empty are skipped.
     */
    public static Object copyProperties(Object src, Object target, Boolean isNotCopyNull) {
        List<Map<String, Object>> fieldsInfo = getFieldInfo(src);
        if (ObjectUtils.isEmpty(fieldsInfo)) {
            return null;
        }
        //赋值
        for (Map<String, Object> map : fieldsInfo) {
            try {
                //逐一设置属性的可访问性及赋值
                Field field = target.getClass().getDeclaredField(map.get("name").toString());
                if (isNotCopyNull && (ObjectUtils.isEmpty(map.get("value")))) {
                    //忽略src的空参数
                    continue;
                }
                // A type mismatch is skipped without throwing, so it never reaches the superclass
                // fallback.
                if (!map.get("type").equals(field.getType().toString())) {
                    //属性类型不一致
                    continue;
                }
                field.setAccessible(true);
                field.set(target, map.get("value"));
            } catch (Exception e) {
                try {//在target的父类中查找该属性
                    // Reached when the field is missing from target's own class. Only the direct
                    // superclass is searched, and the type check is not applied here.
                    Field field = target.getClass().getSuperclass().getDeclaredField(map.get("name").toString());
                    if (isNotCopyNull && (ObjectUtils.isEmpty(map.get("value")))) {
                        //忽略src的空参数
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(target, map.get("value"));
                } catch (Exception e1) {
                    // A field missing from both classes, or a failed set, is only logged; copying
                    // continues with the next field.
                    e1.printStackTrace();
                }
            }
        }
        return target;
    }

    private static List<Map<String, Object>> getFieldInfo(Object src) {
        List<Map<String, Object>> fieldsInfo = new ArrayList<Map<String, Object>>();
        // Returns null rather than an empty list, which copyProperties treats as nothing to copy.
        if (ObjectUtils.isEmpty(src))
            return null;
        //获取src对象的属性列表
        List<Field> fields = new ArrayList<>(Arrays.asList(src.getClass().getDeclaredFields()));
        // Only the direct superclass is included; fields further up the hierarchy are not
        // collected.
        if (src.getClass().getSuperclass() != null) {
            //如果父类存在的话，添加
            fields.addAll(Arrays.asList(src.getClass().getSuperclass().getDeclaredFields()));
        }
        //遍历属性列表field[]
        for (Field field : fields) {
            //map存field的type、name、value
            Map<String, Object> info = new HashMap<String, Object>();
            info.put("type", field.getType().toString());
            info.put("name", field.getName());
            // The value comes from a getter call, so a field without a matching public getter gets
            // a null value.
            info.put("value", getFieldValueByName(field.getName(), src));
            fieldsInfo.add(info);
        }
        //返回含map(type,name,value)的list
        return fieldsInfo;
    }


    private static Object getFieldValueByName(String fieldName, Object o) {
        try {
            // Builds the getter name by capitalising the first letter, e.g. field "taskId" gives
            // "getTaskId"; getMethod only finds public methods, and any failure returns null after
            // printing the stack trace.
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            StringBuilder getter = new StringBuilder("get" + firstLetter + fieldName.substring(1));
            Method method = o.getClass().getMethod(getter.toString(), new Class[]{});
            Object value = method.invoke(o, new Object[]{});
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Long getTaskEndTime(String taskEndTime) {
        if (!StringUtils.isEmpty(taskEndTime)) {
            // Non-empty input must be a decimal number, otherwise Long.valueOf throws
            // NumberFormatException to the caller; empty or null input returns null.
            return Long.valueOf(taskEndTime);
        } else {
            return null;
        }
    }


    /**
     * 此方法用于判断倍位显示样式
     *
     * @return true 显示目标倍位  false 显示作业箱区/作业倍位
     */
    public static boolean isShowDestinationBay(TaskEntity taskEntity) {
        //完箱车
        if ("COMPLETE_BOX_P".equals(taskEntity.getPlanType())) {
            return true;
        }
        //无提车
        FollowingModelBean followingModelBean = AppCache.getFollowingModelBean();
        // The cached following model only applies when it belongs to this same task; any other
        // task, or no cached model, falls back to false.
        if (followingModelBean != null && followingModelBean.getTaskId().equals(taskEntity.getTaskId())) {
            return followingModelBean.getShowDestination();
        }
        return false;
    }
}
