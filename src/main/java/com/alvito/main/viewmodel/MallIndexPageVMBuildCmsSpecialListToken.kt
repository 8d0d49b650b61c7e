/*
 * Gives Gson a single NewCmsSlideImageItemBean, not a collection, as the target type of this
 * TypeToken.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsSlideImageItemBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsSpecialListToken : TypeToken<NewCmsSlideImageItemBean>()
