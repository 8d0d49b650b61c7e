package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentKingKongInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSizeNavGridInToOutCallBack
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.cms.components.model.CmsNavGridSuperKKSenior

/**
 * Single-line rows of a super nav grid floor (one, two or three entries a row): the entries are
 * drawn and tapped like those of the grid.
 */
class CmsComponentKingKongSingleLineAdapter(
    appSource: String, isEnglish: Boolean, callBack: CmsComponentKingKongInToOutCallBack,
    list: List<CmsNavGridSuperKKSenior>, floorNum: String?
) : CmsComponentKingKongAdapter(appSource, isEnglish, list, floorNum, callBack)

class CmsComponentKingKongSingleLine1Adapter(
    appSource: String, isEnglish: Boolean, callBack: CmsComponentKingKongInToOutCallBack,
    list: List<CmsNavGridSuperKKSenior>, floorNum: String?
) : CmsComponentKingKongAdapter(appSource, isEnglish, list, floorNum, callBack)

class CmsComponentKingKongSingleLine2Adapter(
    appSource: String, isEnglish: Boolean, callBack: CmsComponentKingKongInToOutCallBack,
    list: List<CmsNavGridSuperKKSenior>, floorNum: String?
) : CmsComponentKingKongAdapter(appSource, isEnglish, list, floorNum, callBack)

/**
 * Single-line rows of a combined (size) nav grid floor: the entries are drawn and tapped like those
 * of the grid.
 */
class CmsComponentSizeNavGridKKSingleLineAdapter(
    list: List<CmsKKSizeNavGridSenior>, floorNum: String?, callBack: CmsComponentSizeNavGridInToOutCallBack,
    isEnglish: Boolean = false
) : CmsComponentSizeNavGridAdapter(list, floorNum, callBack, isEnglish)

class CmsComponentSizeNavGridKKSingleLine1Adapter(
    list: List<CmsKKSizeNavGridSenior>, floorNum: String?, callBack: CmsComponentSizeNavGridInToOutCallBack,
    isEnglish: Boolean = false
) : CmsComponentSizeNavGridAdapter(list, floorNum, callBack, isEnglish)

class CmsComponentSizeNavGridKKSingleLine2Adapter(
    list: List<CmsKKSizeNavGridSenior>, floorNum: String?, callBack: CmsComponentSizeNavGridInToOutCallBack,
    isEnglish: Boolean = false
) : CmsComponentSizeNavGridAdapter(list, floorNum, callBack, isEnglish)
