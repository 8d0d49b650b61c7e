/*
 * Mutable holder for the login token and two domain strings, each defaulting to an empty string.
 */
package com.alvito.baifude.mod.global.logininfo

class LoginInfo {
    var token: String? = ""
    var shortDomain: String? = ""
    var accessDomainInfo: String? = ""
}
