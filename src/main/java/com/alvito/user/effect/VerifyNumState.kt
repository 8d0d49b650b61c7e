/*
 * Declares an empty state class that holds no fields or behavior.
 */
package com.alvito.user.effect

class VerifyNumState {
}
