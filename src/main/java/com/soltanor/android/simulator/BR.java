/*
 * Maps each of ten names to a distinct int constant from 0 to 9. It holds no other state or
 * behaviour.
 */
package com.soltanor.android.simulator;

public class BR {
  public static final int _all = 0;
  public static final int firstTask = 1;
  public static final int handle = 2;
  public static final int handler = 3;
  public static final int naviData = 4;
  public static final int secondTask = 5;
  public static final int task = 6;
  public static final int title_text = 7;
  public static final int viewData = 8;
  public static final int viewModel = 9;
}
