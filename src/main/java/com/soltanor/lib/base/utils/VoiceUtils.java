/*
 * Speaks text through the platform TextToSpeech engine, fed from a producer-consumer deque. init
 * creates the engine and, once it reports success, starts a looping consumer on the ThreadUtils
 * pool; each speak call hands its string to the pool, which inserts it at the tail or the head of
 * the deque. The consumer takes the next string whenever the engine is idle and queues it for
 * speech, so text given before init finishes waits in the deque.
 */
package com.soltanor.lib.base.utils;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * @description: 语音播报工具类
 */
public class VoiceUtils {
    private static final String TAG = "VoiceManager";

    public static VoiceUtils get() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final VoiceUtils INSTANCE = new VoiceUtils();
    }

    private VoiceUtils() {
    }

    public static void init() {
        get().doInit();
    }

    private TextToSpeech textToSpeech;

    public static void speak(String words) {
        get().doSpeak(words, false);
    }

    public static void speak(String words, boolean preWords) {
        get().doSpeak(words, preWords);
    }

    /**
     * Checks only strings still waiting in the deque, not one already taken for speech.
     */
    public static boolean contains(String words) {
        return get().blockingDeque.contains(words);
    }

    private void doInit() {
        textToSpeech = new TextToSpeech(ContextUtils.application, status -> {

            if (status == TextToSpeech.SUCCESS) {

                // Any result other than LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE shows a toast,
                // yet the consumer below starts regardless of the language result.
                int result = textToSpeech.setLanguage(Locale.CHINESE);
                if (result == TextToSpeech.LANG_MISSING_DATA) {
                    Toast.makeText(ContextUtils.application, "语音播报数据丢失,无法播报语音!-1", Toast.LENGTH_SHORT).show();
                } else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(ContextUtils.application, "语音播报不支持,无法播报语音!-2", Toast.LENGTH_SHORT).show();
                } else if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE &&
                    result != TextToSpeech.LANG_AVAILABLE) {
                    Toast.makeText(ContextUtils.application, "TTS暂时不支持这种语音的朗读！", Toast.LENGTH_SHORT).show();
                }

                ThreadUtils.execute(runnable);
            } else {
                Toast.makeText(ContextUtils.application, "语音播报不支持,无法播报语音!" + status, Toast.LENGTH_SHORT).show();
            }
        });
        textToSpeech.setOnUtteranceProgressListener(
            new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {

                }

                @Override
                public void onDone(String s) {

                }

                @Override
                public void onError(String s) {
                    Log.e(TAG, "语音播放发生错误：" + s);
                }
            }
        );
    }

    /**
     * Holds at most 10 pending strings; further put calls block their pool thread until the
     * consumer takes one.
     */
    private BlockingDeque<String> blockingDeque = new LinkedBlockingDeque<>(10);

    private void doSpeak(String words, boolean preWords) {
        ThreadUtils.execute(() -> insertWords(words, preWords));
    }

    /**
     * synchronized keeps two insertions from interleaving their drain and re-put steps.
     */
    private synchronized void insertWords(String words, boolean preWords) {
        try {
            if (preWords) {
                // 插到队首：先取出已有内容，再按原顺序放回
                List<String> array = new ArrayList<>();
                // Example: a deque holding [a, b] with words x becomes [x, a, b]. If it already
                // held 10 strings, the final re-put waits until the consumer takes one.
                blockingDeque.drainTo(array);

                blockingDeque.put(words);
                for (String item : array) {
                    blockingDeque.put(item);
                }
            } else {
                blockingDeque.put(words);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getWords() {
        try {
            // take blocks while the deque is empty; on interrupt null is returned, and the
            // consumer skips it as empty.
            return blockingDeque.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Utterance id counter, incremented only on the consumer thread.
     */
    private int count = 0;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            while (true) {
                try {
                    // While the engine is speaking, the loop repeats without taking anything; when
                    // the engine is idle it blocks in take until text arrives.
                    if (!textToSpeech.isSpeaking()) {
                        String words = getWords();
                        if (!TextUtils.isEmpty(words)) {
                            // Queue mode 1 is QUEUE_ADD and -1 is TextToSpeech.ERROR; each
                            // utterance gets the next count as its id, starting at 1.
                            if (-1 == textToSpeech.speak(words, 1, null, String.valueOf(++count))) {
                                FileUtils.writeLog("播放语音失败");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
