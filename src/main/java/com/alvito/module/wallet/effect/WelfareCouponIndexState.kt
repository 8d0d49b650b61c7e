/*
 * Declares an empty state type whose instances hold no fields.
 */
package com.alvito.module.wallet.effect

class WelfareCouponIndexState
