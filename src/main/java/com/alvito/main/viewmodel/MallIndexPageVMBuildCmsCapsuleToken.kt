/*
 * Lets Gson parse JSON into NewCmsCapsuleContentBean through the type argument this TypeToken
 * subclass keeps.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsCapsuleContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsCapsuleToken : TypeToken<NewCmsCapsuleContentBean>()
