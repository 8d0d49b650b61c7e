/*
 * Declares a state type with no properties, so its instances hold no data.
 */
package com.alvito.module.wallet.effect

class WelfareCardStatementState
