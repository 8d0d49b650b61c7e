/*
 * HomeModel subtype for the care module: heading texts, a more-link, and a nullable list of care
 * items, each with a hit count.
 */
package com.alvito.main.model.home

class CareModel : HomeModel(){
    var code : String = ""
    var subtitle : String = ""
    var title : String = ""
    var moreLink : String = ""

    var careList:ArrayList<Care>? = null
    class Care{
        var title : String = ""
        var picture : String = ""
        var h5Link : String = ""
        var hitCount : Int = 0
    }
}
