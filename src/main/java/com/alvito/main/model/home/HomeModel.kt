/*
 * Open base for home modules, holding sort order, module code and untyped staticData.
 */
package com.alvito.main.model.home

open class HomeModel {
     var sort:Int = 0
     var moduleCode:String = ""
     var staticData:Any? = null
}
