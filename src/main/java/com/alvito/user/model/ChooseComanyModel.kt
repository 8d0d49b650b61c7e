package com.alvito.user.model

class ChooseComanyModel {
    var comanyName: String? = null
    /**
     * Starts as an empty string, while comanyName starts as null.
     */
    var matchText = ""
}
