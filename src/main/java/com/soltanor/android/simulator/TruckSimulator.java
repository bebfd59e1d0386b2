/*
 * Supplies one shared instance, created lazily by the JVM on the first getInstance call through
 * the holder class. Both public methods have empty bodies, so calling them has no effect.
 */
package com.soltanor.android.simulator;

import com.soltanor.lib.data.common.LatLng;

import java.util.Queue;

/**
 * 模拟车辆轨迹
 */
public class TruckSimulator {
  private TruckSimulator() {
  }

  public static TruckSimulator getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public void onStartEngine(Queue<LatLng> latLngList) {
  }

  public void postFirstLatLng() {
  }

  private static class InstanceHolder {
    private static final TruckSimulator INSTANCE = new TruckSimulator();
  }
}
