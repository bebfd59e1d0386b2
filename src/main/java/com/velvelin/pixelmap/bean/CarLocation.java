/*
 * A car position sample with x, y, heading, sequence number and an optional road id, plus loaders
 * that build a list from the route.json asset. getJson reads an asset as text by joining its
 * lines, and getData parses that text with Gson into the Test wrapper and returns its line list.
 */
package com.velvelin.pixelmap.bean;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class CarLocation {

    public int seq;
    public double heading;
    public double x;
    public double y;
    public String roadId;

    /**
     * roadId stays null when this four-argument constructor is used.
     */
    public CarLocation(double x,double y,double heading,int seq) {
        this.seq = seq;
        this.heading = heading;
        this.x = x;
        this.y = y;
    }
    public CarLocation(double x,double y,double heading,int seq,String roadId) {
        this.seq = seq;
        this.heading = heading;
        this.x = x;
        this.y = y;
        this.roadId = roadId;
    }

    /**
     * The cast truncates toward zero: x = 12.9 gives 12, and x = -3.7 gives -3.
     */
    public int getX() {
        return (int) x;
    }

    public int getY() {
        return (int) y;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    /**
     * roadId is left out of this text.
     */
    @Override
    public String toString() {
        return "CarLocation{" +
                "seq=" + seq +
                ", heading=" + heading +
                ", x=" + x +
                ", y=" + y +
                '}';
    }

    /**
     * Gson fills Test.line by field name, so the asset needs a top-level "line" array of objects
     * with seq, heading, x, y and roadId keys. An empty file makes fromJson return null, and
     * dereferencing it here throws NullPointerException.
     */
    public static List<CarLocation> getData(Context context) {
        String raw = getJson("route.json", context);
        Test line = new Gson().fromJson(raw, Test.class);

        List<CarLocation> data = line.line;
        return data;
    }

    /**
     * Lines are joined without separators, so newlines inside string values are lost. After an
     * IOException, whatever text was read so far is returned, which is "" if the open itself
     * failed.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader bf = null;
        //获取assets资源管理器
        //通过管理器打开文件并读取
        try {
            AssetManager assetManager = context.getAssets();
            isr = new InputStreamReader(assetManager.open(fileName));
            bf = new BufferedReader(isr);
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (bf != null) {
                    bf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }
}
