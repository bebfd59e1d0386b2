package com.soltanor.lib.task;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.VoiceUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.cache.TaskCache;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.task.model.task.TaskExecutor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test kit for the task engine (the API stand-in is AppTestSupport's): a clean engine state per
 * test, waiting while the main looper runs, and recorders for bus channels, local broadcasts and
 * the spoken words.
 */
public final class EngineTestKit {
    private static int vehicles;
    /** The truck of the current test: a new one per test, so the stand-in's tasks of earlier tests stay apart. */
    public static String vehicle;
    /** Everything handed to VoiceUtils, oldest first. */
    public static final List<String> spoken = new CopyOnWriteArrayList<>();
    /** The TextToSpeech VoiceUtils speaks through, and how many of its words are in spoken. */
    private static TextToSpeech engine;
    private static int engineSaid;

    private EngineTestKit() {
    }

    /** Clears what the engine keeps between tests. */
    public static void reset() {
        vehicle = "沪A" + (10000 + ++vehicles);
        AppCache.setVehicleNo(vehicle);
        AppCache.getInstance().setIs30SecNoLocation(false);
        AppCache.setPostingLocation(false);
        AppCache.setReachTarget(false);
        AppCache.setCurrTaskNode("");
        AppCache.clearFollowingModelBean();
        TaskCache.setLastRelId(0);
        DatabaseManager.deleteTaskAll();
        TaskExecutor.getInstance().reset();
        TaskExecutor.getInstance().setCurrTask(null);
        drainVoice(); // the words of earlier tests
        spoken.clear();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            drainVoice();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued work run for a while (for checks that something did not happen). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) await("", () -> true);
    }

    /**
     * Takes the words handed to VoiceUtils into {@link #spoken}: those waiting for the speech engine
     * and, once a test has started VoiceUtils' playback loop (it runs on for the JVM), those the
     * loop has passed to TextToSpeech.
     */
    private static void drainVoice() {
        VoiceUtils voice = VoiceUtils.get();
        BlockingDeque<String> deque = field(voice, "blockingDeque");
        deque.drainTo(spoken);
        TextToSpeech tts = field(voice, "textToSpeech");
        if (tts != engine) {
            engine = tts;
            engineSaid = 0;
        }
        if (tts != null) {
            List<String> said = shadowOf(tts).getSpokenTextList();
            spoken.addAll(said.subList(engineSaid, said.size()));
            engineSaid = said.size();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static boolean spokenContains(String part) {
        for (String s : spoken) if (s.contains(part)) return true;
        return false;
    }

    /** Records the values posted on a bus channel from now on. */
    public static <T> List<T> record(String channel, Class<T> type) {
        List<T> values = new CopyOnWriteArrayList<>();
        Observer<T> observer = values::add;
        LiveDataBus.get().getChannel(channel, type).observeForever(observer);
        values.clear(); // observeForever hands over the last value at once
        return values;
    }

    /** Records the local broadcasts of an action from now on. */
    public static List<Intent> broadcasts(String action) {
        List<Intent> intents = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(ContextUtils.application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intents.add(intent);
            }
        }, new IntentFilter(action));
        return intents;
    }
}
