package com.alvito.bfd.mod.ucenter.vm

import com.alvito.cms.components.model.CmsTabsResult
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * tab 分类列表的 Gson 类型
 */
internal class CategoryTabTypeToken : TypeToken<ArrayList<CmsTabsResult>>()
