/*
 * Holds one category of function entries and can flatten them into a list in which a header entry
 * for the category comes before its entries.
 */
package com.alvito.main.model.home

class AllMdModel {
    var classifyName: String = ""
    var classifyType = 0
    var functionList: List<HomeModel>? = null

    class HomeModel {
        var name: String? = null
        var functionCode: String? = null
        var imgUrl: String? = null
        var groupType = child
        var h5Link:String = ""
        companion object {
            const val child = 1
            const val group = 4
        }
    }

    /**
     * 用于展开列表
     */
    fun toSingleList(list: MutableList<HomeModel>) {
        // The header entry gets only the category name and the group type, which sets it apart
        // from child entries; a null functionList adds just the header.
        val allMdModel = HomeModel()
        allMdModel.name = classifyName
        allMdModel.groupType = HomeModel.group
        list.add(allMdModel)
        functionList?.let { list.addAll(it) }
    }
}
