/*
 * Wraps one nullable floatWindow string, null unless a value is passed.
 */
package com.alvito.bfd.ib.under.bean

data class FloatWindowBean(var floatWindow: String? = null)
