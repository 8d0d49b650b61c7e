package com.alvito.base;

/**
 * Build constants of the base module. DEV_MODE turns on the developers' debug output (SDK logs,
 * HTTP logging); this is the release build, where it is off.
 */
public final class BuildConfig {
  public static final boolean DEV_MODE = false;
}
