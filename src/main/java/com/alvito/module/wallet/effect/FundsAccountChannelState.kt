/*
 * A state class with no properties for the account channel flow.
 */
package com.alvito.module.wallet.effect

class FundsAccountChannelState {
}
