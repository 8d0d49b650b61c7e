/*
 * Holds one named, typed category and its list of app entries.
 */
package com.alvito.baifude.mod.home.bean

class AllAppsBean {
    //分类
    var classifyName: String = ""

    //应用集合
    var functionList: ArrayList<AppsBean>? = null
    var classifyType = 0
}
