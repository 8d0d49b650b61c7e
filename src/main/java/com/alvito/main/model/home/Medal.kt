/*
 * Immutable data class pairing medal fields with user profile fields, all non-null.
 */
package com.alvito.main.model.home

data class Medal(
    val account: String,
    val desc: String,
    val headImg: String,
    val headWords: String,
    val isDefaultHeadImg: Boolean,
    val medalId: Double,
    val medalName: String,
    val userId: Double,
    val userName: String,
    val userNameLan2: String
)
