/*
 * Subclassing Gson's TypeToken records NewCmsKKSuperContentBean as the type Gson deserializes JSON
 * into.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsKKSuperContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildBfdCmsNavGridPictureToken : TypeToken<NewCmsKKSuperContentBean>()
