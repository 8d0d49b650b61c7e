/*
 * Captures CmsComponentNavGridContentBean as a TypeToken, so Gson can parse JSON into that bean.
 */
package com.alvito.main.viewmodel

import com.alvito.cms.components.model.CmsComponentNavGridContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildBfdCmsNavGridToken : TypeToken<CmsComponentNavGridContentBean>()
