package com.soltanor.lib.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地日志文件
 * writeLog appends one timestamped line to log/yyyy-MM-dd.txt in the app's external files dir.
 * It is called from worker threads and from the crash handler, so it is synchronized and never
 * throws.
 */
public class FileUtils {
    private static final String LOG_DIR = "log";

    private FileUtils() {
    }

    public static synchronized void writeLog(String text) {
        try {
            if (ContextUtils.application == null) {
                return;
            }
            File dir = ContextUtils.application.getExternalFilesDir(LOG_DIR);
            if (dir == null) {
                dir = new File(ContextUtils.application.getFilesDir(), LOG_DIR);
            }
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            Date now = new Date();
            File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".txt");
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(now)
                        + " " + text + "\n");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
