/*
 * Holds two optional color strings, fromColor and toColor, each null by default.
 */
package com.alvito.main.model.cmsmall

data class ColorTag(val fromColor: String? = null, val toColor: String? = null)
