/*
 * State class holding no properties; as a plain class, its instances compare by identity.
 */
package com.alvito.user.effect

class ModifyPhoneVerifyCodeState()
