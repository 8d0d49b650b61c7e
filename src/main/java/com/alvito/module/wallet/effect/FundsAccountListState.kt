/*
 * Empty state holder for the funds account list, declaring no fields.
 */
package com.alvito.module.wallet.effect

class FundsAccountListState
