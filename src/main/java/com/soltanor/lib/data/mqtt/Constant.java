/*
 * Collects the MQTT settings shared by this package. It holds the topic names, the two topic lists
 * that MqttManager walks when it subscribes and unsubscribes, the pid codes written into outgoing
 * envelopes by MqttManager.pack and switched on by PreHandler for incoming ones, and the QoS
 * levels.
 */
package com.soltanor.lib.data.mqtt;

import java.util.LinkedList;
import java.util.List;

public class Constant {

    public static final String APP_PROPERTIES_FILE_NAME = "app.properties";

    /**
     * Unlike the P_TOPIC_* constants below, whose values are topic paths, these four values are
     * short key names rather than topics.
     */
    public static final String P_TOPIC_PREFIX = "topic_prefix"; // topic 前缀，后面拼接车机号
    public static final String P_HOST_URL = "host_url"; // mqtt服务器地址
    public static final String P_USER_NAME = "user_name";
    public static final String P_PASSWORD = "password";
    public static final String P_TOPIC_TASK_REPORT_RESULT = "task/result/tk";
    /**
     * Values ending in '/' stop at a separator, so a caller appending an id gets prefix/id; the
     * values without one are complete topics.
     */
    public static final String P_TOPIC_ITK_LOCATION = "otkapp_location/";
    public static final String P_TOPIC_REAL_DATA = "real_data/report/";
    public static final String P_TOPIC_TASK_FEEDBACK = "task/result/tk";
    public static final String P_TOPIC_SURROUNDING_VEHICLES = "surrounding_vehicles/receipt/";
    public static final String P_TOPIC_TRUCK_INTERACTION_BACK = "truck_interactive/car/info_receipt";
    public static final String P_TOPIC_TRUCK_RE_INTERACTION_BACK = "truck_interactive/car/rerequest_receipt";
    public static final String P_TOPIC_DEVICE_HEART = "device_heart/";

    /**
     * Each prefix here has the vehicle number appended directly, so it needs its trailing '/':
     * 'uwb_path/' with vehicle number 7 becomes 'uwb_path/7'. Both lists are mutable and are
     * filled by the static block below before any other code can read them.
     */
    public static final List<String> TOPICS_MACH_NO = new LinkedList<>();
    /**
     * Topics used exactly as written and shared by every vehicle.
     */
    public static final List<String> TOPICS = new LinkedList<>();
    static {
        // 订阅的topic，后面拼接车号
        TOPICS_MACH_NO.add("itk_location/"); // 其他车位置广播
        TOPICS_MACH_NO.add("real_data/receipt/"); // 心跳
        TOPICS_MACH_NO.add("task/Issue/tk/"); // 任务
        TOPICS_MACH_NO.add("traffic_control/"); // 车控指令
        TOPICS_MACH_NO.add("uwb_path/"); // uwb 路线
        TOPICS_MACH_NO.add("truck_interactive/car/info/"); // 请框对话
        TOPICS_MACH_NO.add("truck_interactive/car/rerequest/"); // 重新选择岛口
        TOPICS_MACH_NO.add("real_data/receipt/"); // iot 给的节点位置
        TOPICS_MACH_NO.add("iecsAppMsg/"); // 隐藏功能
        TOPICS_MACH_NO.add("otkapp_real_data/"); // 附近车的点
        // 所有车共用的topic
        TOPICS.add("electronics_enclosure/send"); // 配电箱状态信息
    }

    /**
     * Codes carried in the 'pid' field of every envelope. Only some of them have a case in
     * PreHandler.handleBusinessData, and a received pid without a case is dropped there.
     */
    public static final int PID_510 = 510;// 510、切机柜锁确认，闭锁后推送确认
    public static final int PID_513 = 513;// 513、任务派发
    public static final int PID_515 = 515;// 515、预留重车急停
    public static final int PID_516 = 516;// 516、预留油车急停
    public static final int PID_517 = 517;// 517、车辆转弯限速通信
    public static final int PID_518 = 518;// 518、回复各种转弯限速
    public static final int PID_519 = 519;// 519、回复视野受限
    public static final int PID_520 = 520;// 520、预留液位计数据；消息格式：{"farLiquidLevel": 6, "nearLiquidLevel": 4, "tps": 1}
    public static final int PID_521 = 521;// 521、车控指令
    public static final int PID_522 = 522;// 522、uwb 路线
    public static final int PID_524 = 524;// 524、回复限速计算
    public static final int PID_526 = 526;// 526、避让让车状态
    public static final int PID_529 = 529;// 529、TOS报错提醒
    public static final int PID_530 = 530;// 530、开机锁定状态
    public static final int PID_532 = 532;// 532、角度超限，限制通行（废除）
    public static final int PID_534 = 534;// 534、充电状态
    public static final int PID_535 = 535;// 535、车辆信息
    public static final int PID_536 = 536;// 536、换轮状态
    public static final int PID_537 = 537;// 537、配电箱状态
    public static final int PID_538 = 538;// 538、预留检修状态
    public static final int PID_541 = 541;// 541、节点位置
    public static final int PID_544 = 544;// 544、路权锁
    public static final int PID_547 = 547;// 547、路权锁通信
    public static final int PID_610 = 610;// 610、地磁站状态
    public static final int PID_710 = 710;// 710、错误码
    public static final int PID_711 = 711;// 711、隐藏功能(故障恢复)
    /**
     * Written as decimal 21; a Java literal spelled 021 would be octal and equal 17.
     */
    public static final int PID_021 = 21;// 21、隐藏功能(nfc写入号码之后校验)
    /**
     * MQTT QoS levels: 0 is at most once, 1 at least once and 2 exactly once. MqttManager
     * subscribes with QOS_0.
     */
    public static final int QOS_0 = 0;
    public static final int QOS_1 = 1;
    public static final int QOS_2 = 2;
}
