/*
 * Sealed root type for wallet index effects; it defines no members itself.
 */
package com.alvito.module.wallet.effect

sealed class WalletIndexEffect
