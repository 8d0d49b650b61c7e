package com.alvito.base;

/**
 * Data-binding variable ids of this package's layouts and models. One numbering serves every
 * package: ids 0 to 25 are the ones that com.alvito.main.DataBinderMapperImpl names, the rest
 * follow in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int bgDrawable = 2;

  public static final int bgHeight = 3;

  public static final int showBack = 20;

  public static final int showFinish = 21;

  public static final int titleName = 24;
}
