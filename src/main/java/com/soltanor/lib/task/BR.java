package com.soltanor.lib.task;

/**
 * BR is a class sometimes used with data binding that
 * contains constants for binding data model variables
 * referenced from layout files. Some of the constants
 * generated as part of this file may be excluded using
 * build variants or properties. The excluded constants
 * cause the generated data binding code to use a literal
 * value instead of a BR constant.
 */
public class BR {
  /**
   * convertBrIdToString in DataBinderMapperImpl turns these ids back into names; 0 is the data
   * binding id that stands for every variable at once.
   */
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
