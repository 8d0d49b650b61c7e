/*
 * Pairs a label name with a nullable list of card channels.
 */
package com.alvito.module.wallet.bean

data class CardChannelInfo(val channels: ArrayList<CardChannel>?, val labelName: String)
