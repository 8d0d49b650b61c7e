/*
 * Gives Gson the NewCmsFloatWindowContentBean type, kept at runtime in this subclass's generic
 * superclass.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsFloatWindowContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsFloatWindowToken : TypeToken<NewCmsFloatWindowContentBean>()
