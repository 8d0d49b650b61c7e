/*
 * Captures NewCmsPorcelainContentBean through a TypeToken subclass, supplying Gson the target type
 * for parsing JSON.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsPorcelainContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsPorcelainAreaToken :
    TypeToken<NewCmsPorcelainContentBean>()
