/*
 * Both setters are private, so outside code can only read these two nullable fields.
 */
package com.alvito.main.model

import java.util.ArrayList

class TimePeriodsModel {
    var type: String? = null
        private set
    var timePeriods: ArrayList<String>? = null
        private set
}
