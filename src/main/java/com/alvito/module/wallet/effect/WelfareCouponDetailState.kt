/*
 * State type with no properties, so its instances carry no data.
 */
package com.alvito.module.wallet.effect

class WelfareCouponDetailState
