/*
 * Empty sealed event type; no cases are declared for it in this file.
 */
package com.alvito.user.effect

sealed class LoginByNumEvent {
}
