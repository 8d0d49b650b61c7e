/*
 * Captures NewCmsCouponsContentBean in a TypeToken subclass, giving Gson its deserialization
 * target type.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsCouponsContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsCouponToken : TypeToken<NewCmsCouponsContentBean>()
