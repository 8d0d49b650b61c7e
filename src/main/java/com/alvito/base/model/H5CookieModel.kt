/*
 * Holds a user's profile as private mutable fields: account, contact, identity, department and
 * avatar data, plus isEdit flags. Most flags are Int and two are String. Every field defaults to
 * null or zero, and no accessors are declared here.
 */
package com.alvito.base.model

class H5CookieModel {
    private var account: String? = null
    private var birthday: String? = null
    private var companyId = 0
    private var departmentName: String? = null
    private var email: String? = null
    private var entryAt: String? = null
    private var headImg: String? = null
    private var headWords: String? = null
    private var id: Long = 0
    private var idCard: String? = null
    private var idType: String? = null
    private var isEditBirthday = 0
    private var isEditEmail = 0
    private var isEditEntryAt = 0
    private var isEditIdCard: String? = null
    private var isEditIdType: String? = null
    private var isEditSex = 0
    private var isEditUserName = 0
    private var mobile: String? = null
    private var sex = 0
    private var userName: String? = null
}
