/*
 * A HomeModel subtype carrying a title and subtitle, three optional Activity groups and an
 * optional ThankCardBirth section. Each Activity holds a heading, a nullable list of Activityes
 * entries and a more link. ThankCardBirth pairs thank-card and birthday fields with two nullable
 * lists of nested records.
 */
package com.alvito.main.model.home

class InteractionModel : HomeModel() {

    var title: String = ""
    var subtitle: String = ""
    /**
     * All three groups use the same Activity class and default to null, so readers must check each
     * one.
     */
    var clubActivity: Activity? = null
    var unionActivity: Activity? = null
    var activity: Activity? = null
    var thankCardBirth: ThankCardBirth? = null

    class Activity {
        var activityTitle: String = ""
        var activityList: List<Activityes>? = null
        var moreLink: String = ""
    }

    class Activityes {
        var id: Long = 0
        var posterType = 0
        var imgUrl: String = ""
        var title: String = ""
        var h5Link: String = ""
    }
    class ThankCardBirth {
        var thankCardBirthFlag = 1.0
        var thankCardImage: String = ""
        var thankCardH5Link: String = ""
        var sendThankCardLink: String = ""
        var thankCardName: String = ""
        /**
         * Among ThankCardBirth's strings only the two number fields are nullable; the rest default
         * to empty.
         */
        var thankCardNumber: String? = ""
        var birthImage: String = ""
        var birthH5Link: String = ""
        var birthName: String = ""
        var birthNumber: String? = ""
        var birthListVO: List<BirthListVO>? = null
        var thankCardRankingListVO: List<UserReceiveThankCardRankingVO>? = null
    }

    class UserReceiveThankCardRankingVO {

        var headImg: String? = null
        var userName: String? = null
        var isDefaultHeadImg: Boolean? = null
        /**
         * Ranking and count are held as strings, not numbers.
         */
        var ranking: String? = null
        var headWords: String? = null
        var account: String? = null
        var receiveNum: String? = null

    }

    class BirthListVO {

        var birthday: String? = null
        var headImg: String? = null
        var birthdayStr: String? = null
        var userId: String? = null
        var shortName: String? = null
        var birthName: String? = null
        var userName: String? = null
        var headWords: String? = null
        var departmentName: String? = null
        var isDefaultHeadImg: Boolean? = null
        val h5Link: String? = null

    }
}
