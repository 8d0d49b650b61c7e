/*
 * Medal module data: a nullable medal list, a more-link and heading texts.
 */
package com.alvito.main.model.home

data class HonorForModel(
    val medalList: ArrayList<Medal>?,
    val moreLink: String,
    val subtitle: String,
    val title: String
)
