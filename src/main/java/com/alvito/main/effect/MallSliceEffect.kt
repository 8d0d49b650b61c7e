/*
 * Sealed, so only subclasses in this package and module can extend it.
 */
package com.alvito.main.effect

sealed class MallSliceEffect {
}
