/*
 * Observable company choice holding a name and a match text, which is empty by default.
 */
package com.alvito.user.model

import androidx.databinding.BaseObservable

class ChooseComanyModel : BaseObservable() {
    var comanyName: String? = null
    var matchText = ""
}
