/*
 * Exposes one boolean status, false by default, that outside code can read but not assign.
 */
package com.alvito.user.model

class UnionPayPwdStatusModel {
    var unionPayPwdStatus: Boolean = false
        private set
}
