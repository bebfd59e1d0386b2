package com.soltanor.lib.base.utils;

/**
 * 语音队列元素
 * type names the VoiceQueueManager queue (safetyTips, trafficLightTips, trafficSteeringTips,
 * taskTips); content is the text spoken.
 */
public class VoiceBean {
    public String type;
    public String content;
    public int level;

    public VoiceBean(String type, String content, int level) {
        this.type = type;
        this.content = content;
        this.level = level;
    }
}
