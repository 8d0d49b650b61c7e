/*
 * Runs the welfare application screen's logic: events arrive through process, server calls run in
 * viewModelScope, and results go back to the screen as UI effects. A form definition is fetched
 * for an activity; the user's entries are then checked and turned into strings per control type,
 * and the checked form is posted. Image uploads are separate and return their own LiveData to the
 * caller.
 */
package com.alvito.module.welfare.vm

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.welfare.R
import com.alvito.module.welfare.api.WelfareApi
import com.alvito.module.welfare.effect.BenefitWelfareApplyEffect
import com.alvito.module.welfare.effect.BenefitWelfareApplyEvent
import com.alvito.module.welfare.effect.BenefitWelfareApplyState
import com.alvito.module.welfare.models.ActivityFormItem
import com.alvito.module.welfare.models.BenefitChaimOptionsType
import com.alvito.module.welfare.models.UploadImageModel
import com.alvito.module.welfare.models.WelfareActivityForm

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WelfareApplyVM : YViewModel<BenefitWelfareApplyState, BenefitWelfareApplyEffect, BenefitWelfareApplyEvent>() {

    /**
     * Only an isRequired value equal to this marks a control as mandatory; any other value lets an
     * empty entry pass.
     */
    val ISREQURIED = 1

    override fun initState(): BenefitWelfareApplyState {
        return BenefitWelfareApplyState()
    }

    /**
     * Only the form query and the apply events are handled; any other event is ignored.
     */
    override fun process(ev: BenefitWelfareApplyEvent) {
        when (ev) {
            is BenefitWelfareApplyEvent.QueryActivityForm -> {
                queryActivityForm(ev.activityId)
            }

            is BenefitWelfareApplyEvent.ApplyActivity -> {
                applyActivity(ev.ctx,ev.form)
            }
            else -> {
                //nothing
            }
        }
    }

    /**
     * On success the fetched form goes out as ReturnActivityForm; on any failure loading is hidden
     * and the error is shown as a toast.
     */
    private fun queryActivityForm(id : Long){
        viewModelScope.launch {
            try {
                val forms = resultHandle(WelfareApi.get().queryActivityForm(id))
                setUiEffect(BenefitWelfareApplyEffect.ReturnActivityForm(forms))
            }catch (e: Exception) {
                setUiEffect(BenefitWelfareApplyEffect.HideLoading)
                showErrorToast(e)
            }
        }
    }

    /**
     * Checks controls in list order and stops at the first required control with no entry, showing
     * a toast and sending nothing. Optional empty controls still go through with whatever value
     * they hold.
     */
    private fun applyActivity(ctx: Context,formPara: WelfareActivityForm) {
        val form = WelfareActivityForm()
        form.applyMode = formPara.applyMode
        form.activityId = formPara.activityId
        // The new form holds the caller's list, so the optionsValue writes below change the
        // caller's items too.
        form.controlList = formPara.controlList
        form.amount = formPara.amount
        for (item in formPara.controlList ?: arrayListOf()) {
            when (item.optionsType) {
                BenefitChaimOptionsType.SINGLE_CHOSE.value -> {
                    if (TextUtils.isEmpty(item.singleSelectArray)){
                        if (item.isRequired == ISREQURIED){
                            setUiEffect(
                                BenefitWelfareApplyEffect.HideLoadingToast(
                                    ctx.resources.getString(R.string.toast_apply_unselected) + " " + item.optionsName
                                )
                            )
                            return
                        }
                    }
                    // An optional single choice left empty passes its empty selection through as
                    // the value.
                    item.optionsValue = item.singleSelectArray
                }
                BenefitChaimOptionsType.LOT_CHOSE.value -> {
                    if ((item.lotSelectArray.isNullOrEmpty())){
                        if (item.isRequired == ISREQURIED){
                            setUiEffect(
                                BenefitWelfareApplyEffect.HideLoadingToast(
                                    ctx.resources.getString(R.string.toast_apply_unselected) + " " + item.optionsName
                                )
                            )
                            return
                        }
                    }
                    val sb = StringBuilder()
                    // Joins the choices with a full-width comma and none after the last, so
                    // ["A","B","C"] becomes "A，B，C". A null list gives an empty string.
                    for ((index,string) in item.lotSelectArray?.withIndex() ?: arrayListOf()){
                        sb.append(string)
                        if (index+1 != item.lotSelectArray?.size){
                            sb.append("，")
                        }
                    }
                    item.optionsValue = "$sb"
                }
                BenefitChaimOptionsType.MUILTY_IMAGE.value -> {
                    // A list holding only the empty placeholder means no image was picked.
                    if (item.selectImages.size == 1 && item.selectImages[0] == ""){
                        if (item.isRequired == ISREQURIED){
                            setUiEffect(
                                BenefitWelfareApplyEffect.HideLoadingToast(
                                    ctx.resources.getString(R.string.toast_apply_upload) + " " + item.optionsName
                                )
                            )
                            return
                        }
                    }
                    // Leave out the trailing empty placeholder entry; the picker's list keeps it
                    val images = if (item.selectImages.lastOrNull() == "") item.selectImages.dropLast(1) else item.selectImages
                    val sb = StringBuilder()
                    // Joins paths with an ASCII comma, so ["a.jpg","b.jpg",""] becomes
                    // "a.jpg,b.jpg" once the placeholder is dropped.
                    for ((index,string) in images.withIndex()){
                        sb.append(string)
                        if (index+1 != images.size){
                            sb.append(",")
                        }
                    }
                    item.optionsValue = "$sb"
                    // Empties the item's multi-choice list before the item is submitted.
                    item.lotSelectArray.clear()
                }
                BenefitChaimOptionsType.DATE.value -> {
                    // A date counts as given if either the committed value or the temporary value
                    // is set.
                    if (TextUtils.isEmpty(item.optionsValue) && TextUtils.isEmpty(item.optionsValueTemp)){
                        if (item.isRequired == ISREQURIED){
                            setUiEffect(
                                BenefitWelfareApplyEffect.HideLoadingToast(
                                    ctx.resources.getString(R.string.toast_apply_unselected) + " " + item.optionsName
                                )
                            )
                            return
                        }
                    }
                    // Falls back to the temporary date only when no committed value exists, so a
                    // committed value always wins.
                    if (TextUtils.isEmpty(item.optionsValue) && !TextUtils.isEmpty(item.optionsValueTemp)){
                        item.optionsValue = item.optionsValueTemp
                    }
                }
                BenefitChaimOptionsType.TEXT.value -> {
                    if (TextUtils.isEmpty(item.optionsValue)){
                        if (item.isRequired == ISREQURIED){
                            setUiEffect(
                                BenefitWelfareApplyEffect.HideLoadingToast(
                                    ctx.resources.getString(R.string.toast_apply_fill_in) + " " + item.optionsName
                                )
                            )
                            return
                        }
                    }
                    // The control named 申请额度 is parsed as a number, so "1500.5" sets form.amount
                    // to 1500.5. Text that does not parse leaves the amount copied from the
                    // caller.
                    if ("申请额度" == item.optionsName){
                        item.optionsValue?.toDoubleOrNull()?.let { form.amount = it }
                    }
                }
                else -> {

                }
            }
        }
        // The amount field is sent as form.amount, not as a control
        val controlList = arrayListOf<ActivityFormItem>()
        // Every other control is kept in its original order.
        for (item in formPara.controlList!!) {
            if ("申请额度" != item.optionsName){
                controlList.add(item)
            }
        }
        form.controlList = controlList
        welfareActivityEntry(form)
    }

    /**
     * Success and failure both end in exactly one effect: ApplyActivitySuccess with the server
     * result, or HideLoading after an error toast.
     */
    private fun welfareActivityEntry(param : WelfareActivityForm){
        viewModelScope.launch {
            val state = try {
                BenefitWelfareApplyEffect.ApplyActivitySuccess(resultHandle(WelfareApi.get().welfareActivityEntry(param)))
            }catch (e : Exception) {
                showErrorToast(e)
                BenefitWelfareApplyEffect.HideLoading
            }
            setUiEffect(state)
        }
    }

    /**
     * Sends the file as one multipart form part named "file", labelled with the file's name. The
     * returned LiveData yields the upload data, or null on any failure.
     */
    fun upImage(path: File): LiveData<UploadImageModel?> {
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), path)

        val multipartBody = MultipartBody.Builder()
            .addFormDataPart(
                "file",
                path.name,
                requestBody
            ).setType(MultipartBody.FORM)
            .build()
        // The builder block runs only once the LiveData gets an active observer, so the upload
        // starts when the caller observes it.
        return liveData{
            val res = try {
                WelfareApi.get().uploadImage(
                    ArrayList<MultipartBody.Part?>(multipartBody.parts)
                )
            }catch (e : Exception){
                // A request failure yields null with no toast; the return stops the block so
                // nothing more is emitted.
                emit(null)
                return@liveData
            }
            try {
                // Only a code of "0" counts as success. A null response has a null code and so
                // lands in the else branch, which emits null and raises a toast whose message is
                // also null.
                if (TextUtils.equals("0",res?.code)){
                    emit(res?.data)
                }else{
                    emit(null)
                    setUiEffect(
                        BenefitWelfareApplyEffect.HideLoadingToast(res?.errMsg)
                    )
                }
            }catch (e : java.lang.Exception){
                emit(null)
            }
        }
    }
}
