package com.alvito.module.wallet.effect

/**
 * Empty state holder for welfare card slices, declaring no fields.
 */
class WelfareCardSliceState
