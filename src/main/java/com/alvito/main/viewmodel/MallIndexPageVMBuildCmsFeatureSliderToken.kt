/*
 * The superclass type argument of this TypeToken subclass tells Gson to build
 * NewCmsFeatureSliderContentBean from JSON.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsFeatureSliderContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsFeatureSliderToken : TypeToken<NewCmsFeatureSliderContentBean>()
