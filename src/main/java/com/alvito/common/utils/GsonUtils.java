package com.alvito.common.utils;

/**
 * The common module's name for the shared Gson conversions in com.alvito.base.utils.GsonUtils.
 */
public class GsonUtils extends com.alvito.base.utils.GsonUtils {
}
