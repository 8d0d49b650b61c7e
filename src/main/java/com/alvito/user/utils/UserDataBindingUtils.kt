/*
 * Declares a class whose companion object holds no members.
 */
package com.alvito.user.utils

class UserDataBindingUtils {
    companion object {

    }
}
