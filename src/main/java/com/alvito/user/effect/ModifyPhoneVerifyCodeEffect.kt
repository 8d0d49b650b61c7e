/*
 * Empty sealed effect type; sealed classes are abstract, so it has no direct instances.
 */
package com.alvito.user.effect

sealed class ModifyPhoneVerifyCodeEffect {


}
