/*
 * One benefit entry with its code, name, description and picture.
 */
package com.alvito.main.model.home

/**
 * 一项权益
 */
class PersonInfoCategoryModel {
    var code: String? = null
    var name: String? = null
    var describe: String? = null
    var picture: String? = null
}
