/*
 * Mutable holder for one option of an activity form: ids, company and audit fields, the option's
 * name, type, content and value, date limits and tips, plus local selection state for
 * multi-select, single-select and picked images. All fields are public vars with defaults.
 */
package com.alvito.module.welfare.models

class ActivityFormItem {
    var activityId: Long = 0L
    var activityOptionsId: Long = 0L
    var companyId: Long = 0L
    var companyName: String? = null
    var createTime: String? = null
    var createTimeDb: String? = null
    var createUserId: String? = null
    var createUsername: String? = null
    var dateLimitTips: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var id: Long = 0L
    /**
     * By default an item is not default and is required.
     */
    var isDefault: Int = 0
    var isRequired: Int = 1
    var optionsContent: String? = null
    var optionsName: String? = null
    var optionsType: Int? = null
    var optionsValue: String? = null
    var optionsValueTemp: String? = null
    var updateTime: String? = null
    var updateTimeDb: String? = null
    var updateUserId: Long? = null
    var updateUsername: Int? = null
    var applyOptionMap: HashMap<String, String>? = null

    var lotSelectArray = ArrayList<String>()
    var singleSelectArray = ""
    var selectImages = ArrayList<String>()
    var maxSelectSize = 4

    /**
     * selectImages starts with one entry, so its size is 1 before anything else is added;
     * maxSelectSize defaults to 4.
     */
    init {
        selectImages.add("")
    }

    /**
     * Leaves out dateLimitTips, startDate, endDate, optionsValueTemp and maxSelectSize.
     */
    override fun toString(): String {
        return "ActivityFormItem(activityId=$activityId, activityOptionsId=$activityOptionsId, companyId=$companyId, companyName=$companyName, createTime=$createTime, createTimeDb=$createTimeDb, createUserId=$createUserId, createUsername=$createUsername, id=$id, isDefault=$isDefault, isRequired=$isRequired, optionsContent=$optionsContent, optionsName=$optionsName, optionsType=$optionsType, optionsValue=$optionsValue, updateTime=$updateTime, updateTimeDb=$updateTimeDb, updateUserId=$updateUserId, updateUsername=$updateUsername, applyOptionMap=$applyOptionMap, lotSelectArray=$lotSelectArray, singleSelectArray='$singleSelectArray', selectImages=$selectImages)"
    }

}
