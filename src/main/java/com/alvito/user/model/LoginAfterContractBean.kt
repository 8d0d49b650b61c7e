/*
 * Pairs a configuration items bean with personal info in one object; both are nullable and can be
 * set from outside.
 */
package com.alvito.user.model

import com.alvito.base.model.PersonalInfoModel
import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean

class LoginAfterContractBean {
    //配置项
    var configuration: AllConfigurationItemsBean? = null

    //用戶基本信息
    var personInfo: PersonalInfoModel? = null
}
