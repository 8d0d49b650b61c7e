/*
 * Empty sealed effect type; being sealed, it is abstract and never instantiated directly.
 */
package com.alvito.user.effect

sealed class LoginByNumEffect {
}
