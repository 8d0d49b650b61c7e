/*
 * Keeps a user profile as private mutable fields that start null or zero; as a plain class, not a
 * data class, it compares by identity.
 */
package com.alvito.common.model

class H5CookieModel {
    private var account: String? = null
    private var birthday: String? = null
    private var companyId = 0
    private var departmentName: String? = null
    private var email: String? = null
    private var entryAt: String? = null
    private var headImg: String? = null
    private var headWords: String? = null
    private var id = 0L
    private var userName: String? = null
    private var mobile: String? = null
    private var sex = 0
    private var isEditEmail = 0
    private var isEditUserName = 0
    private var isEditSex = 0
    private var isEditEntryAt = 0
    private var isEditBirthday = 0
    /**
     * Unlike the Int edit flags above, isEditIdType and isEditIdCard are nullable strings.
     */
    private var isEditIdType: String? = null
    private var idCard: String? = null
    private var isEditIdCard: String? = null
    private var idType: String? = null
}
