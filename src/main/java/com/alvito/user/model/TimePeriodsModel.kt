/*
 * Holds a type and a list of time periods that outside code can read but not assign.
 */
package com.alvito.user.model

import java.util.ArrayList

class TimePeriodsModel {
    var type: String? = null
        private set

    var timePeriods: ArrayList<String>? = null
        private set
}
