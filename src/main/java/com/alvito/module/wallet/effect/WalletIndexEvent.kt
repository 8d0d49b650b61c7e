/*
 * Sealed root type for wallet index events; it defines no members itself.
 */
package com.alvito.module.wallet.effect

sealed class WalletIndexEvent
