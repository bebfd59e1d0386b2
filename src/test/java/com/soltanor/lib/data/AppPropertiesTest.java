package com.soltanor.lib.data;

import static org.junit.Assert.assertEquals;

import com.soltanor.lib.data.mqtt.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings come from assets/app.properties; a Java system property of the same key wins, and with
 * neither the MQTT host stays "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataTestApp.class)
public class AppPropertiesTest {

    @After
    public void tearDown() {
        System.clearProperty(Constant.P_HOST_URL);
    }

    @Test
    public void assetValuesAndSystemPropertyOverride() {
        System.clearProperty(Constant.P_HOST_URL);
        assertEquals(7000, AppProperties.getInteractionDistance());
        assertEquals("otk_develop", AppProperties.getChannelName());
        assertEquals("", AppProperties.getMqttHostUrl());

        System.setProperty(Constant.P_HOST_URL, "tcp://127.0.0.1:1883");
        assertEquals("tcp://127.0.0.1:1883", AppProperties.getMqttHostUrl());
    }
}
