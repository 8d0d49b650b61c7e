/*
 * Holds only one text for a successful sign, which may be null.
 */
package com.alvito.user.model

class CareSignModel {
    //文案
    var signSuccessText: String? = null
}
