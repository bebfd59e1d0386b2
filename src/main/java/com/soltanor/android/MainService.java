/*
 * Foreground service that keeps the app's background work going. On creation it registers
 * MainReceiver and NetWorkStateReceiver, arms a repeating one-minute alarm that broadcasts
 * MainReceiver's action, and posts its ongoing notification. Each alarm broadcast reaches
 * MainReceiver, which calls LocalApplication.startServices. onDestroy unregisters both receivers
 * and cancels the alarm.
 */
package com.soltanor.android;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import com.soltanor.android.navigation.ui.NavigationActivity;
import com.soltanor.lib.base.utils.ContextUtils;

public class MainService extends Service {

    private MainReceiver mainReceiver = new MainReceiver();
    private NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver();

    public static void startService() {
        Intent intent = new Intent(ContextUtils.application, MainService.class);
        // From Android 8.0 the service must be started with startForegroundService, which commits
        // it to calling startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextUtils.application.startForegroundService(intent);
        } else {
            ContextUtils.application.startService(intent);
        }
    }

    public static void stopService() {
        Intent intent = new Intent(ContextUtils.application, MainService.class);
        ContextUtils.application.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver();
        setAlarm();
        // startService() starts this as a foreground service from Android 8.0 on, which must call
        // startForeground within a few seconds.
        showNotification();
    }

    private void showNotification() {
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        Intent intent = new Intent(this, NavigationActivity.class);
        // Tapping the notification opens NavigationActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        builder.setContentIntent(pendingIntent).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("5G终端正在运行")
                .setContentText("点击打开程序主界面")
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is required from Android 8.0 on; low importance keeps the notification
            // silent.
            String CHANNEL_ONE_ID = "notification_id";
            String CHANNEL_ONE_NAME = "notification_name";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            builder.setChannelId(CHANNEL_ONE_ID);
            NotificationManager manager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        startForeground(1, notification);
    }

    private void setAlarm() {
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction(MainReceiver.ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The first tick fires immediately and then every 60 000 ms (1 × 60 × 1000); below
            // Android 6.0 no alarm is set, so there is no periodic tick.
            manager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(), 1 * 60 * 1000, pendingIntent);
        }
    }

    private void registerReceiver() {
        IntentFilter mainFilter = new IntentFilter();
        mainFilter.addAction(MainReceiver.ACTION);
        registerReceiver(mainReceiver, mainFilter);
        // Network changes are delivered to NetWorkStateReceiver for as long as this registration
        // lasts.
        IntentFilter netWorkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, netWorkFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mainReceiver);
        unregisterReceiver(netWorkStateReceiver);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // This intent matches the one built in setAlarm, with the same action, no other fields and
        // request code 0, so the cancel finds and removes that alarm.
        manager.cancel(PendingIntent.getBroadcast(this, 0, new Intent(MainReceiver.ACTION), 0));
    }
}
