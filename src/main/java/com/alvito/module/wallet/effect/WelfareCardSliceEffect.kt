package com.alvito.module.wallet.effect

/**
 * Sealed root type for welfare card slice effects, defining no members itself.
 */
sealed class WelfareCardSliceEffect
