package com.alvito.module.wallet.effect

/**
 * Sealed root type for welfare card slice events, defining no members itself.
 */
sealed class WelfareCardSliceEvent
