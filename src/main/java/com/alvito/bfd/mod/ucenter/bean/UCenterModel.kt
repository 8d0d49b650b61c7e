package com.alvito.bfd.mod.ucenter.bean

/**
 * The user centre page (getPersonalPage): the profile header and the configured modules, in the
 * order the server lists them.
 */
data class UCenterModel(
    var personalInfoVO: PersonalInfoBean? = null,
    var module: ArrayList<UCenterModuleItem>? = null
)
