/*
 * Holds NewCmsCombNavGridContentBean as a Gson TypeToken, naming the class that parsed JSON
 * becomes.
 */
package com.alvito.main.viewmodel

import com.alvito.main.model.newcms.NewCmsCombNavGridContentBean
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsCombNavgridToken : TypeToken<NewCmsCombNavGridContentBean>()
