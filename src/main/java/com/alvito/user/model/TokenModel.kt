/*
 * Declares a token class with no fields, methods or behaviour.
 */
package com.alvito.user.model

class TokenModel {
}
