/*
 * Empty sealed event type; this file declares no subclasses for it.
 */
package com.alvito.user.effect

sealed class ModifyPhoneVerifyCodeEvent {
}
