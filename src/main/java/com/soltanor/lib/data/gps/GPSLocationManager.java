/*
 * Wraps the system LocationManager as a lazily created singleton that requests GPS fixes on the
 * main looper. Each fix is turned into a JSON string and posted on the LiveDataBus GPS_LOCATION
 * channel. start must be called before any fix arrives. Failures in start are queued as upload
 * logs through HttpManager.
 */
package com.soltanor.lib.data.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.common.BusConstant;
import com.soltanor.lib.data.http.HttpManager;

import org.json.JSONObject;

/**
 * 系统GPS定位：每个定位点以JSON文本发到LiveDataBus "gps_location"
 * ({longitude, latitude, speed (m/s), vehicleDirection, isEncrypt, curTime})。
 */
public class GPSLocationManager {

    /**
     * At most one update per 1000 ms; a distance of 0 means fixes come whether or not the vehicle
     * moved.
     */
    private static final long MIN_TIME = 1000;
    private static final float MIN_DISTANCE = 0;

    /**
     * volatile so the double-checked read in getInstances sees a fully built instance.
     */
    private static volatile GPSLocationManager instance;

    private final LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            postLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GPSLocationManager() {
        // Needs ContextUtils.application to be set before the first getInstances call, or this
        // throws a NullPointerException.
        locationManager = (LocationManager) ContextUtils.application.getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSLocationManager getInstances() {
        if (instance == null) {
            synchronized (GPSLocationManager.class) {
                if (instance == null) {
                    instance = new GPSLocationManager();
                }
            }
        }
        return instance;
    }

    public boolean isGpsEnabled() {
        // Checks only the GPS provider; network location being on does not make this true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开系统定位设置页，返回时回调 onActivityResult(requestCode)
     */
    public void openGPS(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    /**
     * 开始GPS定位。再次调用时以同一监听替换原请求，不会重复接收。
     */
    @SuppressLint("MissingPermission")
    public void start() {
        try {
            // The main looper makes onLocationChanged run on the UI thread; a SecurityException
            // when location permission is missing is caught below.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener, Looper.getMainLooper());
        } catch (Exception e) {
            // Queued into tb_log through HttpManager.uploadLog instead of being thrown.
            HttpManager.uploadLog("GPSLocationManager -> start: " + e.toString());
        }
    }

    private void postLocation(Location location) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Coordinates go out as strings while speed (m/s), bearing and time stay numeric.
            jsonObject.put("longitude", String.valueOf(location.getLongitude()));
            jsonObject.put("latitude", String.valueOf(location.getLatitude()));
            jsonObject.put("speed", location.getSpeed());
            jsonObject.put("vehicleDirection", location.getBearing());
            jsonObject.put("isEncrypt", false);
            jsonObject.put("curTime", location.getTime());
            // postValue can be called from any thread; the value reaches observers on the main
            // thread, and observers added later do not get it.
            LiveDataBus.get().getChannel(BusConstant.GPS_LOCATION, String.class).postValue(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
