/*
 * Checks that prompts handed to VoiceQueueManager and VoiceUtils before the TextToSpeech engine is
 * ready are held in VoiceUtils' queue. Once the engine reports success, they must be spoken in
 * order, with preWords first and content holding "null" never spoken. Queueing is polled rather
 * than awaited. The spoken words are filtered so that leftovers from earlier tests in the same JVM
 * don't count.
 */
package com.soltanor.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.soltanor.android.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VoiceQueueManagerTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /**
     * Polls every 10 ms for up to 5000 ms. On timeout it returns silently, so a missing word only
     * shows up in the final assertion.
     */
    private static void awaitQueued(String words) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!VoiceUtils.contains(words) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Test
    public void queuedPromptsAreSpokenThroughTextToSpeech() throws Exception {
        // Chinese is marked available before init, so the engine can switch to it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        VoiceUtils.init();
        // This is the engine instance that init() just created.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // Handed over before the engine is ready: they wait in VoiceUtils' queue.
        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean(VoiceQueueManager.TASK_TIPS, "请前往箱区", 0));
        // Waiting after each hand-over fixes the order of the words in the queue.
        awaitQueued("请前往箱区");
        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean(VoiceQueueManager.TRAFFIC_LIGHT_TIPS, "前方路口红灯,请停车等待", 0));
        awaitQueued("前方路口红灯,请停车等待");
        // Content holding "null" is dropped, never spoken.
        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean(VoiceQueueManager.TASK_TIPS, "目的地null", 0));
        // preWords puts the words in front of those already waiting.
        VoiceUtils.speak("安全预警", true);
        awaitQueued("安全预警");

        // Success is reported by hand; until then, nothing queued is spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        List<String> expected = Arrays.asList("安全预警", "请前往箱区", "前方路口红灯,请停车等待");
        // words an earlier test of this JVM left waiting are spoken too: only these are compared
        Supplier<List<String>> said = () -> shadowOf(tts).getSpokenTextList().stream()
                .filter(w -> expected.contains(w) || w.contains("null")).collect(Collectors.toList());
        // The test waits up to 5 s until all three expected words have been spoken.
        long end = System.currentTimeMillis() + 5000;
        while (said.get().size() < expected.size() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // A short extra pause lets any late utterance, such as one holding "null", join the list,
        // so the exact comparison can catch it.
        Thread.sleep(100);
        assertEquals(expected, said.get());
        // The engine must have been switched to the Chinese locale made available at the start.
        assertEquals(Locale.CHINESE, shadowOf(tts).getCurrentLanguage());
    }
}
