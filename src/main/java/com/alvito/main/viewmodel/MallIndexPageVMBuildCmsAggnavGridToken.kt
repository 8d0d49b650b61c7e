/*
 * Supplies Gson with NewCmsKinKongContentBean as the target type, read from this subclass's type
 * argument.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsKinKongContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsAggnavGridToken : TypeToken<NewCmsKinKongContentBean>()
