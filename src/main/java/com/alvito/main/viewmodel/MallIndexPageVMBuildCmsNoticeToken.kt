/*
 * Records NewCmsNoticeContentBean as a TypeToken, so Gson knows which class to deserialize into.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsNoticeContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsNoticeToken : TypeToken<NewCmsNoticeContentBean>()
