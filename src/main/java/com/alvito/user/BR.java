package com.alvito.user;

/**
 * Data-binding variable ids of this package's layouts and models. One numbering serves every
 * package: ids 0 to 25 are the ones that com.alvito.main.DataBinderMapperImpl names, the rest
 * follow in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int Model = 1;

  public static final int style = 22;

  public static final int type = 25;

  public static final int VM = 26;

  public static final int VModel = 27;

  public static final int accountEdText = 28;

  public static final int chooseInput = 29;

  public static final int hasArrow = 30;

  public static final int hidePwd = 31;

  public static final int leftContent = 32;

  public static final int numEdText = 33;

  public static final int pageType = 34;

  public static final int position = 35;

  public static final int pwdEdText = 36;

  public static final int rightContent = 37;

  public static final int verCodeEdText = 38;
}
