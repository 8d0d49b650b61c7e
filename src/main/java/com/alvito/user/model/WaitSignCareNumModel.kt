/*
 * Mutable count and an Int isClose value, both null until assigned.
 */
package com.alvito.user.model

class WaitSignCareNumModel {
    var num: Int? = null
    var isClose: Int? = null
}
