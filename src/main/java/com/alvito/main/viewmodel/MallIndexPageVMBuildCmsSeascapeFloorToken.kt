/*
 * Passes NewCmsSeascapeFloorContentBean to Gson as a TypeToken, naming the class that JSON is
 * parsed into.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsSeascapeFloorContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsSeascapeFloorToken :
    TypeToken<NewCmsSeascapeFloorContentBean>()
