/*
 * Central app state store: a lazily created singleton over BaseCache, given the name app_cache and
 * reached through static getters and setters. Most values are written through BaseCache under the
 * key constants below or inline string keys. isPostingLocation, isReachTarget,
 * shouldSubmitPhoneNoAndTruckNo and is30SecNoLocation live only in fields and reset on restart.
 * The following-mode bean sits in both places: a static field holds an in-memory copy, and JSON is
 * stored under UWB_FOLLOW_ING_MODEL and loaded whenever the field is null.
 */
package com.soltanor.lib.data.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.AppProperties;
import com.soltanor.lib.data.bean.uwb.FollowingModelBean;
import com.soltanor.lib.data.cache.base.BaseCache;

public class AppCache extends BaseCache {
    private static final String FILE_NAME = "app_cache";
    /**
     * The strings below are the stored keys; renaming one changes where data is read from, so
     * values saved under the old key are no longer found.
     */
    private static final String IS_FIRST_LAUNCH = "is_first_launch";
    private static final String VEHICLE_NO = "vehicle_no";
    private static final String TRAILER_NO = "TRAILER_NO";
    private static final String USER_MOBILE = "USER_MOBILE";
    private static final String MACH_TYPE = "mach_type";
    private static final String MACH_STATE = "mach_state";
    private static final String IS_MAIN_PRESENT = "is_main_present";
    private static final String PLATE_NUMBER = "plate_number";
    private static final String USE_SIMULATOR_LOCATION = "simulator_location";
    private static final String B_AUTO_INTERACT = "b_auto_interact";
    private static final String L_AUTO_INTERACT_TIME = "l_auto_interact_time";
    private static final String I_INTERACTION_DISTANCE = "interaction_distance";
    private static final String I_INTERACTION_DISTANCE_ENABLED = "interaction_distance_enabled";
    private static final String HTTP_TOKEN = "http_token";
    private static final String HTTP_TOKEN_EXCEED_TIME = "http_token_exceed_time";
    private static final String STR_USER_ACCOUNT = "str_user_account";
    private static final String STR_RANDOM_UUID = "str_random_uuid";
    private static final String I_LAST_TASK_STATE = "i_last_task_state";
    private static final String COORDINATE_DEFLECTION = "CoordinatesDeflection";
    private static final String ACCEPTANCE_NUMBER="acceptance_number";
    /**
     * This flag, isReachTarget and shouldSubmitPhoneNoAndTruckNo are static fields, not cache
     * entries, so they start false in each new process regardless of what was set before.
     */
    private static boolean isPostingLocation = false;

    private static boolean isReachTarget = false;

    private static final String UWB_FOLLOW_ING_MODEL="uwb_follow_ing_model";

    private static boolean shouldSubmitPhoneNoAndTruckNo=false;

    //记录Uwb跟车模式的实体
    public static FollowingModelBean followingModelBean;

    /**
     * Instance field on the singleton, starting true; unlike most state here it is reached through
     * getInstance().is30SecNoLocation() and is not written to the cache.
     */
    private boolean is30SecNoLocation = true;

    public AppCache() {
        super(FILE_NAME);
    }

    public static AppCache getInstance() {
        // Returns the single instance held by HolderClass; every static accessor below routes
        // through it, so they all share one store.
        return HolderClass.INSTANCE;
    }

    /**
     * 第一次启动
     */
    public static void setFirstLaunch(boolean isFirst) {
        getInstance().setBoolean(IS_FIRST_LAUNCH, isFirst);
    }

    public static boolean isFirstLaunch() {
        // Passes true as the default, so a fresh install reports a first launch until
        // setFirstLaunch(false) is called.
        return getInstance().getBoolean(IS_FIRST_LAUNCH, true);
    }

    /**
     * 存储车牌号
     */
    public static void setVehicleNo(String vehicleNo) {
        getInstance().setString(VEHICLE_NO, vehicleNo);
    }

    public static String getVehicleNo() {
        String content = getInstance().getString(VEHICLE_NO);
        // Returns "" in place of empty stored content, so callers can use the result without a
        // null check; getMachType and getPlateNumber return the stored value as is.
        if (StringUtils.isEmpty(content)) {
            return "";
        }

        return content;
    }

    //设置是否需要提交车牌号和电话号码
    public static void setSubmitPhoneNoAndTruckNo(boolean shouldSubmit){
        shouldSubmitPhoneNoAndTruckNo=shouldSubmit;
    }

    //是否需要提交车牌号和电话号码
    public static boolean shouldSubmitPhoneNoAndTruckNo() {
        return shouldSubmitPhoneNoAndTruckNo;
    }


    /**
     * 存挂车编号
     */
    public static void setTrailerNo(String trailerNo) {
        getInstance().setString(TRAILER_NO, trailerNo);
    }

    public static String getTrailerNo() {
        String content = getInstance().getString(TRAILER_NO);
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    /**
     * 设置用户号码
     */
    public static void setMobile(String str) {
        getInstance().setString(USER_MOBILE, str);
    }

    public static String getMobile() {
        String mobile = getInstance().getString(USER_MOBILE);
        if (StringUtils.isEmpty(mobile)) {
            return "";
        }
        return mobile;
    }

    /**
     * 设备类型
     */
    public static void setMachType(String machType) {
        getInstance().setString(MACH_TYPE, machType);

    }

    public static String getMachType() {
        return getInstance().getString(MACH_TYPE);
    }


    /**
     * 设备状态
     */
    public static void setMachState(int machState) {
        getInstance().setInt(MACH_STATE, machState);
    }

    public static int getMachState() {
        return getInstance().getInt(MACH_STATE);
    }

    /*
     * 记录主挂状态
     */
    public static void setMainPresent(boolean isMain) {
        getInstance().setBoolean(IS_MAIN_PRESENT, isMain);
    }

    public static boolean isMainPresent() {
        return getInstance().getBoolean(IS_MAIN_PRESENT);
    }

    public static void setPlateNumber(String plateNo) {
        getInstance().setString(PLATE_NUMBER, plateNo);
    }

    public static String getPlateNumber() {
        return getInstance().getString(PLATE_NUMBER);
    }

    public static void setUseSimulatorLocation(boolean isUse) {
        getInstance().setBoolean(USE_SIMULATOR_LOCATION, isUse);
    }

    public static boolean isUseSimulatorLocation() {
        // A stored choice takes precedence; when none is stored,
        // AppProperties.isUseSimulatorLocation() supplies the default, and the interaction
        // distance settings below follow the same pattern.
        return getInstance().getBoolean(USE_SIMULATOR_LOCATION, AppProperties.isUseSimulatorLocation());
    }

    public static void setAutoInteract(boolean isAutoInteract) {
        getInstance().setBoolean(B_AUTO_INTERACT, isAutoInteract);
    }

    public static boolean isAutoInteract() {
        // Defaults to true, so auto interaction is on until it is explicitly turned off.
        return getInstance().getBoolean(B_AUTO_INTERACT, true);
    }

    public static void setAutoInteractTime(long time) {
        getInstance().setLong(L_AUTO_INTERACT_TIME, time);
    }

    public static long getAutoInteractTime() {
        return getInstance().getLong(L_AUTO_INTERACT_TIME);
    }

    /**
     * 当触发作业任务时，判断当前位置是否在交互区域内是否开启
     */
    public static boolean isInteractionDistanceEnabled() {
        return getInstance().getBoolean(I_INTERACTION_DISTANCE_ENABLED, AppProperties.isInteractionDistanceEnabled());
    }

    public static void setInteractionDistanceEnabled(boolean enabled) {
        getInstance().setBoolean(I_INTERACTION_DISTANCE_ENABLED, enabled);
    }

    /**
     * 作业任务距离交互面板的距离
     */
    public static int getInteractionDistance() {
        return getInstance().getInt(I_INTERACTION_DISTANCE, AppProperties.getInteractionDistance());
    }

    public static void setInteractionDistance(int distance) {
        getInstance().setInt(I_INTERACTION_DISTANCE, distance);
    }

    //设置地图坐标是否偏移
    public static void setCoordinatesDeflection(boolean value) {
        getInstance().setBoolean(COORDINATE_DEFLECTION,value);
    }

    //地图坐标是否偏移
    public static boolean isCoordinatesDeflection() {
        // Passes no default, so the result for an unset key is whatever BaseCache.getBoolean
        // returns on its own.
        return getInstance().getBoolean(COORDINATE_DEFLECTION);
    }

    //设置受理号
    public static void setAcceptanceNo(String value) {
        getInstance().setString(ACCEPTANCE_NUMBER,value);
    }

    //受理号
    public static String getAcceptanceNo() {
        return getInstance().getString(ACCEPTANCE_NUMBER);
    }

    public static void setTokenExceedTime(Long value) {
        getInstance().setLong(HTTP_TOKEN_EXCEED_TIME, value);
    }

    public static Long getTokenExceedTime() {
        return getInstance().getLong(HTTP_TOKEN_EXCEED_TIME);
    }

    public static void setToken(String token) {
        getInstance().setString(HTTP_TOKEN, token);
    }

    public static String getToken() {
        String token = getInstance().getString(HTTP_TOKEN);
        // Adds the "Bearer " prefix on read: a stored "abc" comes back as "Bearer abc", a stored
        // "Bearer abc" is returned unchanged, and null or empty is returned as is, so setToken
        // accepts the token with or without the prefix.
        return TextUtils.isEmpty(token) || token.startsWith("Bearer") ? token : "Bearer " + token;
    }

    /**
     * 记录用户账号
     */
    public static void setUserAccount(String userAccount) {
        getInstance().setString(STR_USER_ACCOUNT, userAccount);
    }

    public static String getUserAccount() {
        return getInstance().getString(STR_USER_ACCOUNT);
    }

    /**
     * 记录随机UUID
     */
    public static void setRandomUuid(String randomUuid) {
        getInstance().setString(STR_RANDOM_UUID, randomUuid);
    }

    public static String getRandomUuid() {
        return getInstance().getString(STR_RANDOM_UUID);
    }


    /**
     * 记录上次任务状态
     */
    public static void setLastTaskState(int taskState) {
        getInstance().setInt(I_LAST_TASK_STATE, taskState);
    }

    public static int getLastTaskState() {
        // Passes 0 as the default task state.
        return getInstance().getInt(I_LAST_TASK_STATE, 0);
    }

    public static boolean isPostingLocation() {
        return isPostingLocation;
    }

    public static synchronized void setPostingLocation(boolean postingLocation) {
        isPostingLocation = postingLocation;
    }

    public boolean is30SecNoLocation() {
        return is30SecNoLocation;
    }

    public void setIs30SecNoLocation(boolean is30SecNoLocation) {
        this.is30SecNoLocation = is30SecNoLocation;
    }

    /**
     * 权限弹窗是否已显示过
     */
    public static boolean isPermissionDialogShowed() {
        // Uses an inline key rather than a constant; the getter and setter must spell
        // "PERMISSION_DIALOG_SHOWED" identically, as must the other literal-key pairs below.
        return getInstance().getBoolean("PERMISSION_DIALOG_SHOWED");
    }

    /**
     * 设置权限弹窗已显示
     */
    public static void setPermissionDialogShowed(boolean showed) {
        getInstance().setBoolean("PERMISSION_DIALOG_SHOWED", showed);
    }


    /**
     * 声明书信息
     */
    public static String getStatementInfo() {
        return getInstance().getString("STATEMENT_INFO");
    }

    /**
     * 声明函信息
     */
    public static void setStatementInfo(String info) {
        getInstance().setString("STATEMENT_INFO", info);
    }

    /**
     * 是否拉距达到目标
     */
    public static boolean isReachTarget() {
        return isReachTarget;
    }

    /**
     * 记录拉距是否达到目标
     */
    public static void setReachTarget(boolean reachTarget) {
        isReachTarget = reachTarget;
    }

    /**
     * 声明书是否已读
     */
    public static boolean isReadStatementInfo() {
        return getInstance().getBoolean("IS_READ_STATEMENT_INFO");
    }

    /**
     * 记录声明书已读
     */
    public static void setIsReadStatementInfo(boolean isRead) {
        getInstance().setBoolean("IS_READ_STATEMENT_INFO", isRead);
    }

    /**
     * 作业指导是否已读
     */
    public static boolean isReadWorkInstruction() {
        return getInstance().getBoolean("IS_READ_WORK_INSTRUCTION");
    }

    /**
     * 记录作业指导已读
     */
    public static void setIsReadWorkInstruction(boolean isRead) {
        getInstance().setBoolean("IS_READ_WORK_INSTRUCTION", isRead);
    }

    /**
     * 当前任务节点
     */
    public static String getCurrTaskNode() {
        return getInstance().getString("CURR_TASK_NODE");
    }

    /**
     * 记录当前任务节点
     */
    public static void setCurrTaskNode(String taskNode) {
        getInstance().setString("CURR_TASK_NODE", taskNode);
    }


    /**
     * 获取Uwb跟车模式实体bean
     */
    public static FollowingModelBean getFollowingModelBean() {
        // Lazy load: when no copy is in memory, the stored JSON is parsed with Gson and kept in
        // the static field so later calls skip parsing. Returns null when nothing is stored; a
        // parse failure from Gson propagates as an exception.
        if (followingModelBean == null) {
            String followingModelBeanStr = getInstance().getString(UWB_FOLLOW_ING_MODEL);
            if (!StringUtils.isEmpty(followingModelBeanStr)) {
                followingModelBean = new Gson().fromJson(followingModelBeanStr, FollowingModelBean.class);
            }
        }
        return followingModelBean;
    }

    /**
     * 记录Uwb跟车模式实体bean
     */
    public static void saveFollowingModelBean(FollowingModelBean bean) {
        // The in-memory copy is replaced even for null, but the stored JSON is written only for a
        // non-null bean. Passing null therefore leaves the old JSON, which the next
        // getFollowingModelBean call loads again; clearFollowingModelBean drops both.
        AppCache.followingModelBean = bean;
        if (bean != null) {
            getInstance().setString(UWB_FOLLOW_ING_MODEL, new Gson().toJson(bean));
        }
    }

    /**
     * 清空Uwb跟车模式实体bean
     */
    public static void clearFollowingModelBean() {
        // Overwrites the stored JSON with an empty string as well as dropping the field, so both
        // copies go.
        followingModelBean = null;
        getInstance().setString(UWB_FOLLOW_ING_MODEL, "");
    }


    /**
     * 设置用于锁定状态确认提示的任务id
     */
    public void setLastTaskIdForLockStateConfirmTip(String taskId) {
        // Instance method, but it writes through getInstance(), so the value lands in the
        // singleton's store whichever AppCache object it is called on.
        getInstance().setString("LAST_TASK_IF_FOR_LOCK_STATE_CONFIRM_TIP", taskId);
    }

    /**
     * 获取上次用于锁定状态确认提示的任务id
     */
    public String getLastTaskIdForLockStateConfirmTip() {
        return getInstance().getString("LAST_TASK_IF_FOR_LOCK_STATE_CONFIRM_TIP");
    }


    private static final class HolderClass {
        /**
         * Holder idiom: the JVM initializes HolderClass, and so builds INSTANCE, only on the first
         * getInstance() call, and class initialization runs once even with several threads.
         */
        private static final AppCache INSTANCE = new AppCache();
    }

}
