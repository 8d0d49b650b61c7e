/*
 * Empty state holder for the welfare card index, declaring no fields.
 */
package com.alvito.module.wallet.effect

class WelfareCardIndexState
