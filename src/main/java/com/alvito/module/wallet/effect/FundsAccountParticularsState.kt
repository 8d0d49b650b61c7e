/*
 * Empty state holder for account particulars, declaring no fields.
 */
package com.alvito.module.wallet.effect

class FundsAccountParticularsState
