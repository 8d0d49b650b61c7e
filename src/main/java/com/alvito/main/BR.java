package com.alvito.main;

/**
 * Data-binding variable ids of this package's layouts and models. One numbering serves every
 * package: ids 0 to 25 are the ones that com.alvito.main.DataBinderMapperImpl names, the rest
 * follow in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int Model = 1;

  public static final int imgUrl = 10;

  public static final int VModel = 27;
}
