package com.alvito.cms.components.callback

/**
 * Brand suggestion floor callbacks: only the page refresh shared by all floors.
 */
interface CmsComponentBrandSuggestInToOutCallBack : CmsComponentCommonCallBack
