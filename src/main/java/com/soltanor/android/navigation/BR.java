/*
 * Gives each bindable variable name a fixed integer id, which setVariable compares against and the
 * mapper's InnerBrLookup turns back into the name.
 */
package com.soltanor.android.navigation;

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
