/*
 * Empty state holder for the wallet index, declaring no fields.
 */
package com.alvito.module.wallet.effect

class WalletIndexState
