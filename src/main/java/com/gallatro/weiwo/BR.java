package com.gallatro.weiwo;

/** Ids of the data-binding variables. */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;
}
