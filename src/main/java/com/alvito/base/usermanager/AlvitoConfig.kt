/*
 * Holds one user H5 setting, false unless set otherwise.
 */
package com.alvito.base.usermanager

data class AlvitoConfig(
    //是否使用用户H5
    var userH5: Boolean = false
)
