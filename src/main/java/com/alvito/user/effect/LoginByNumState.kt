/*
 * State class with no properties; a plain class, so equality is by identity.
 */
package com.alvito.user.effect

class LoginByNumState()
