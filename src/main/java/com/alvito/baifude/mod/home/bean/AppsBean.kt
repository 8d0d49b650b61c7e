/*
 * Describes one app entry; groupType starts at the child code, and the companion names both known
 * values.
 */
package com.alvito.baifude.mod.home.bean

class AppsBean {
    var name: String? = null
    var groupType = 1 // 1: child  4:group
    var functionCode: String? = null
    var imgUrl: String? = null
    var h5Link: String = ""

    companion object{
        const val child = 1 // 1: child
        const val group = 4 //4:group
    }

}
