/*
 * Handles the third-level category popup's result for its fragment, ending the fragment's obscured
 * state whether the user confirms or cancels. On confirm it swaps in the popup's list, scrolls to
 * the selection, refreshes and reports the click.
 */
package com.alvito.main.fragment.category

import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.activity.popup.VirtualThirdlyCategoryPopup
import com.alvito.main.adapter.category.VirtualThirdlyTabCatgoryAdapter
import com.alvito.main.bean.ShoppingGuideApiCategoryListData

class VirtualAggregationThirdlyCategoryCallback(
    private val fragment: VirtualAggregationFragment
) : VirtualThirdlyCategoryPopup.Callback {

    override fun confirm(
        currentPosition: Int,
        previousSelectedPosition: Int,
        dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
        data: ShoppingGuideApiCategoryListData,
    ) {
        fragment.setViewObscurationOut()

        //目录列表
        fragment.mThirdlyCategoryList = dataResource
        (fragment.mBind.rvThirdlyTabCategory.adapter as VirtualThirdlyTabCatgoryAdapter).setNewData(fragment.mThirdlyCategoryList)

        // Uses the list stored just above, so it must come after the replacement.
        fragment.smoothToSelectedPositionView(fragment.mThirdlyCategoryList)

        // Runs after the tab list and adapter are updated, so the refresh sees the new list.
        fragment.onRefreshVirtualCategoryGoods()

        // The report takes its fields from the confirmed item: hPbanenrNum as text, its name, and
        // its second and first parent names as subtitle and content.
        fragment.reportElementClick(
            pageName = TrackingNames.Pages.virtualCategoryLayout.value,
            moduleName = TrackingNames.Modules.thirdLevelVirtualClassification.value,
            elementName = TrackingNames.Elements.clickVirtualClassificationPanel.value,
            HPbanenrNum = data.hPbanenrNum.toString(),
            contentTitle = data.name,
            contentSubtitle = data.secondParentName,
            content = data.firstParentName
        )
    }

    override fun cancel() {
        // Cancel only restores the view; the current list and selection are left as they were.
        fragment.setViewObscurationOut()
    }
}
