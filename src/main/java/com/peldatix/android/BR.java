/*
 * Integer ids for binding variable names; setVariable compares against them, and the mapper turns
 * each back into its name.
 */
package com.peldatix.android;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int game = 2;

  public static final int handlers = 3;

  public static final int iconUrl = 4;

  public static final int showMore = 5;

  public static final int viewModel = 6;
}
