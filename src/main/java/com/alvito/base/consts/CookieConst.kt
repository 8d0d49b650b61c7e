/*
 * Empty class with no members, so it defines no constants.
 */
package com.alvito.base.consts

class CookieConst
