/*
 * A state class with no properties for the account detail flow.
 */
package com.alvito.module.wallet.effect

class FundsAccountDetailState {
}
