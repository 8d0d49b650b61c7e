/*
 * Keeps the full ArrayList<CmsTabsResult> type for Gson, including the element type that erasure
 * drops from a plain class literal.
 */
package com.alvito.main.viewmodel

import com.alvito.cms.components.model.CmsTabsResult
import com.google.gson.reflect.TypeToken

class MallIndexPageVMBuildCmsTabsToken : TypeToken<ArrayList<CmsTabsResult>>()
