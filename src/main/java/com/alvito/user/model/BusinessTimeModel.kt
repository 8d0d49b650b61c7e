/*
 * Holds time periods, an open flag, a company name and a link, all with private setters.
 */
package com.alvito.user.model

class BusinessTimeModel {
    var toolTipDTO: ArrayList<TimePeriodsModel>? = null
        private set

    var isOpen: Boolean? = null
        private set

    var companyName: String? = null
        private set

    var linkUrl: String? = null
        private set
}
