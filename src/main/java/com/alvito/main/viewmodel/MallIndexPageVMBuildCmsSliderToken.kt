/*
 * Subclassing TypeToken keeps NewCmsSlideImageContentBean available to Gson as the type to
 * deserialize into.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsSlideImageContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsSliderToken : TypeToken<NewCmsSlideImageContentBean>()
