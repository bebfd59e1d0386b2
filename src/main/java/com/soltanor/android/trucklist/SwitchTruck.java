/*
 * Holds one shared, mutable selected-truck id; -1 means no truck has been chosen yet.
 */
package com.soltanor.android.trucklist;

public class SwitchTruck {

  private static SwitchTruck INSTANCE = new SwitchTruck();

  public long truckId = -1;// 选中的车辆

  public static SwitchTruck getInstance() {
    return INSTANCE;
  }

  private SwitchTruck() {

  }
}
