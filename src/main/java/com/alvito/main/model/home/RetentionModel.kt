/*
 * Home model with non-null title strings and a nullable list of entries whose image and link
 * strings may be null.
 */
package com.alvito.main.model.home

class RetentionModel : HomeModel() {
    var subtitle = ""
    var title = ""
    var staffSecurityList: List<StaffSecurityList>? = null

    class StaffSecurityList {
        var imgUrl: String? = ""
        var h5Link: String? = ""
    }
}
