/*
 * Holds pending voice prompts in four bounded queues, one per event type, and hands at most one
 * prompt per call to VoiceUtils.speak. addVoiceElement files the bean by its type, then polls in a
 * fixed priority: safety, traffic light, steering, task. When calls arrive one at a time and the
 * queues start empty, the element just added is the one polled, so the queues are empty again at
 * the end of each call.
 */
package com.soltanor.lib.base.utils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * @description: 语音队列管理
 */
public class VoiceQueueManager {
    public static final String ALL = "clear_all";//清空所有语音队列

    public static final String SAFETY_TIPS = "safetyTips";//安全预警事件
    public static final String TRAFFIC_LIGHT_TIPS = "trafficLightTips";//信号灯类相关事件
    public static final String TRAFFIC_STEERING_TIPS = "trafficSteeringTips";//转向灯相关事件
    public static final String TASK_TIPS = "taskTips";//任务事件

    /**
     * Eagerly created single instance shared by all callers.
     */
    private static final VoiceQueueManager instance = new VoiceQueueManager();
    //安全预警队列（最多10条）
    private final LinkedBlockingQueue<VoiceBean> safetyTips = new LinkedBlockingQueue<>(10);
    //信号灯类相关事件（最多1条）
    private final LinkedBlockingQueue<VoiceBean> trafficLightTips = new LinkedBlockingQueue<>(1);
    //转向灯相关事件（最多1条）
    private final LinkedBlockingQueue<VoiceBean> trafficSteeringTips = new LinkedBlockingQueue<>(1);
    //任务事件（最多50条）
    private final LinkedBlockingQueue<VoiceBean> taskTips = new LinkedBlockingQueue<>(50);


    public static VoiceQueueManager getInstance() {
        return instance;
    }

    private VoiceQueueManager() {

    }


    public void addVoiceElement(VoiceBean voiceBean) {
        // A null type throws NullPointerException from the string switch; an unknown type files
        // nothing but still triggers a poll.
        switch (voiceBean.type) {
            case SAFETY_TIPS://安全事件预警
                // add throws IllegalStateException once this queue holds its capacity of 10; task
                // tips behave the same way at 50.
                safetyTips.add(voiceBean);
                break;
            case TRAFFIC_LIGHT_TIPS://信号灯相关
                // Clearing first lets the newest light event replace an older one; add on a full
                // capacity-1 queue would throw instead.
                if (trafficLightTips.size() > 0) trafficLightTips.clear();

                trafficLightTips.add(voiceBean);
                break;
            case TRAFFIC_STEERING_TIPS://转向灯相关
                if (trafficSteeringTips.size() > 0) trafficSteeringTips.clear();

                trafficSteeringTips.add(voiceBean);
                break;
            case TASK_TIPS://任务提示
                taskTips.add(voiceBean);
                break;
        }

        startPlayVoice();
    }

    private void startPlayVoice() {
        VoiceBean voiceBean = safetyTips.poll();
        if (voiceBean != null) {
            // A prompt whose text contains null is dropped after being polled, and the
            // lower-priority queues are not tried in that call.
            if (voiceBean.content.contains("null")) {
                return;
            }
            VoiceUtils.speak(voiceBean.content);
            return;
        }

        voiceBean = trafficLightTips.poll();
        if (voiceBean != null) {
            if (voiceBean.content.contains("null")) {
                return;
            }
            VoiceUtils.speak(voiceBean.content);
            return;
        }

        voiceBean = trafficSteeringTips.poll();
        if (voiceBean != null) {
            if (voiceBean.content.contains("null")) {
                return;
            }
            VoiceUtils.speak(voiceBean.content);
            return;
        }

        voiceBean = taskTips.poll();
        if (voiceBean != null) {
            if (voiceBean.content.contains("null")) {
                return;
            }
            VoiceUtils.speak(voiceBean.content);

        }
    }


    /**
     * Unknown types fall through, with ALL, to the default branch, which clears all four queues; a
     * null type throws.
     */
    public void clearQueue(String type) {
        switch (type) {
            case SAFETY_TIPS://清空安全预警事件
                safetyTips.clear();
                break;
            case TRAFFIC_LIGHT_TIPS://清空信号灯类相关事件
                trafficLightTips.clear();
                break;
            case TRAFFIC_STEERING_TIPS://清空转向灯相关事件
                trafficSteeringTips.clear();
                break;
            case TASK_TIPS://清空任务事件
                taskTips.clear();
                break;
            case ALL://清空所有语音队列
            default:
                safetyTips.clear();
                trafficLightTips.clear();
                trafficSteeringTips.clear();
                taskTips.clear();
                break;
        }

    }


}
