package com.soltanor.lib.data.common;

/**
 * 事件总线发送的数据的key
 */
public class BusConstant {

    /**
     * GPS坐标信息变化
     */
    public static final String GPS_LOCATION = "gps_location";
    /**
     * 车辆设备状态信息
     */
    public static final String IOT_RECEIVE_515_DATA = "iot_receive_515_data";
    /**
     * 电子围栏变化
     */
    public static final String IOT_RECEIVE_518_DATA = "iot_receive_518_data";
    /**
     * 巡检任务列表
     */
    public static final String IOT_RECEIVE_519_DATA = "iot_receive_519_data";
    /**
     * 精度信号状态
     */
    public static final String IOT_RECEIVE_520_DATA = "iot_receive_520_data";
    /**
     * 路线规划变化
     */
    public static final String IOT_RECEIVE_521_DATA = "iot_receive_521_data";
    /**
     * 界面升级
     */
    public static final String IOT_RECEIVE_522_DATA = "iot_receive_522_data";
    /**
     * UWB信息变化
     */
    public static final String IOT_RECEIVE_526_DATA = "iot_receive_526_data";
    /**
     * 车辆报警测试
     */
    public static final String IOT_RECEIVE_529_DATA = "iot_receive_529_data";
    /**
     * 新增人员信息
     */
    public static final String IOT_RECEIVE_534_DATA = "iot_receive_534_data";
    /**
     * 设备设施位置变化
     */
    public static final String IOT_RECEIVE_537_DATA = "iot_receive_537_data";
    /**
     * 视频上传请求
     */
    public static final String IOT_RECEIVE_541_DATA = "iot_receive_541_data";
    /**
     * 天气变化
     */
    public static final String IOT_RECEIVE_544_DATA = "iot_receive_544_data";
    /**
     * 报警和状态信息
     */
    public static final String IOT_RECEIVE_610_DATA = "iot_receive_610_data";
    /**
     * 心跳响应
     */
    public static final String IOT_RECEIVE_711_DATA = "iot_receive_711_data";
    /**
     * 服务连接状态变化
     */
    public static final String MAP_SERVICE_CONNECT_STATE_CHANGE = "map_service_connect_state_change";

    /**
     * 距离电子围栏距离
     */
    public static final String MAP_ELECTRONIC_FENCE_DISTANCE = "map_electronic_fence_distance";
    /**
     * 电子围栏信息变化
     */
    public static final String MAP_ELECTRONIC_FENCE = "map_electronic_fence";
    /**
     * 实时位置变化
     */
    public static final String MAP_REALTIME_POSITION = "map_realtime_position";
    /**
     * 路线规划
     */
    public static final String MAP_UWB_PATH_PLANNING = "map_uwb_path_planning";
    /**
     * 人员位置变化
     */
    public static final String MAP_UPDATE_PERSONNEL_COORDINATE = "map_update_personnel_coordinate";
    /**
     * 处理是否终检的问题
     */
    public static final String MAP_ON_CHECK_LOCATION = "map_on_check_location";
    /**
     * 提示用户点击打卡按钮
     */
    public static final String MAP_HINT_USER_CLICK_SIGN_BTN = "map_hint_user_click_sign_btn";
    /**
     * 距离临时停靠区域距离
     */
    public static final String MAP_TEMPORARY_PARKING_AREA = "map_temporary_parking_area";
    /**
     * 任务列表变化
     */
    public static final String MAP_TASK_DATA = "map_task_data";
    /**
     * 距离障碍物距离
     */
    public static final String MAP_OBSTACLE_DISTANCE = "map_obstacle_distance";
    /**
     * 路线偏离
     */
    public static final String MAP_ON_PATH_DEVIATION = "map_on_path_deviation";
    /**
     * 红绿灯
     */
    public static final String MAP_TRAFFIC_LIGHT = "map_traffic_light";
    /**
     * 设备设施坐标点
     */
    public static final String MAP_FACILITY_LOCATION = "map_facility_location";
    /**
     * 其他车辆位置变化
     */
    public static final String MAP_OTHER_CAR_LOCATION = "map_other_car_location";
    /**
     * 清除地图
     */
    public static final String CLEAR_MAP_BOX = "clear_map_box";
    /**
     * 通知任务列表更新末端打卡时间
     */
    public static final String MAP_UPDATE_TASK_LAST_END_TIME = "map_update_task_last_end_time";
    /**
     * 更新主界面信息
     */
    public static final String MAP_UPDATE_PANEL_INFO = "map_update_panel_info";

}
