/*
 * Holds mutable user center state: a fromPage string, empty by default and reassignable.
 */
package com.alvito.bfd.mod.ucenter.effect

data class UserCenterState(
    var fromPage: String = "",
)
