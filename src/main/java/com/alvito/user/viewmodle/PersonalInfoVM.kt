/*
 * Turns personal-profile events into server calls and reports the outcomes to the screen. Events
 * reach process, which routes four kinds of them to private methods; each method runs in
 * viewModelScope and posts a reply effect on success, or HideLoading and an error toast on any
 * exception. The public methods instead return LiveData, so callers observe the result directly
 * rather than waiting for an effect. The two upload methods build a multipart form with one part
 * named file and treat a result code of "0" as success.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.alvito.base.model.PersonalInfoModel
import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.common.viewmodel.YViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.effect.PersonalInfoEffect
import com.alvito.user.effect.PersonalInfoEvent
import com.alvito.user.effect.PersonalInfoState
import com.alvito.user.model.UploadImageModel
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalInfoVM : YViewModel<PersonalInfoState, PersonalInfoEffect, PersonalInfoEvent>() {

    /**
     * Every instance starts from a PersonalInfoState built with its default arguments.
     */
    override fun initState(): PersonalInfoState {
        return PersonalInfoState()
    }

    override fun process(ev: PersonalInfoEvent) {
        // Any other event type falls to the empty else branch and does nothing, so a new event
        // needs its own branch here.
        when (ev) {
            is PersonalInfoEvent.FetchPersonInfoDynamic -> {
                getInfoDynamic(ev.id)
            }
            is PersonalInfoEvent.FetchPersonInfo -> {
                getInfo(ev.id)
            }
            is PersonalInfoEvent.EditPersonInfo -> {
                editUserInfo(ev.params)
            }

            is PersonalInfoEvent.GetUnionGroup -> {
                getUnionGroup(ev.type)
            }
            else -> {}
        }
    }

    private fun getUnionGroup(type: String) {
        viewModelScope.launch {
            try {
                // A null result gives a reply with null data rather than an error, and type is
                // passed back unchanged with the reply.
                val result = UserApi.serVice.getUnionGroup().skipResultHandle()
                setUiEffect(PersonalInfoEffect.ReplyUnionGroup(type, result?.data))
            } catch (e: Exception) {
                // No reply effect is sent on failure, so the screen only learns of it through
                // HideLoading and the toast.
                setUiEffect(
                    PersonalInfoEffect.HideLoading
                )
                e.showErrorToast()
            }
        }
    }

    private fun getInfo(id: String) {
        viewModelScope.launch {
            try {
                val result = UserApi.serVice.getPersonalInfo(id).skipResultHandle()
                setUiEffect(PersonalInfoEffect.ReplyPersonInfo(result?.data))
            } catch (e: Exception) {
                setUiEffect(PersonalInfoEffect.HideLoading)
                e.showErrorToast()
            }
        }
    }
    private fun getInfoDynamic(id: String) {
        viewModelScope.launch {
            try {
                val result = UserApi.serVice.getPersonalInfoDynamic(id).skipResultHandle()
                setUiEffect(PersonalInfoEffect.ReplyPersonInfoDynamic(result?.data))
            } catch (e: Exception) {
                setUiEffect(PersonalInfoEffect.HideLoading)
                e.showErrorToast()
            }
        }
    }

    private fun editUserInfo(params: HashMap<String, Any>) {
        viewModelScope.launch {
            try {
                UserApi.serVice.editUserInfo(params).skipResultHandle()
                // The reply carries back the params map that was sent, not data from the server;
                // the response of the edit call is discarded.
                setUiEffect(PersonalInfoEffect.ReplyEditInfo(true, params))
            } catch (e: Exception) {
                setUiEffect(PersonalInfoEffect.HideLoading)
                e.showErrorToast()
            }
        }
    }

    /**
     * LiveData form of getInfo: emits the model, or null after an error toast.
     */
    fun queryInfo(id: String): LiveData<PersonalInfoModel?> = liveData {
        // The block runs once the LiveData gets an active observer, and each call makes a new
        // LiveData and a new request.
        try {
            emit(UserApi.serVice.getPersonalInfo(id).skipResultHandle()?.data)
        } catch (e: Exception) {
            e.showErrorToast()
            emit(null)
        }
    }

    /**
     * LiveData form of editUserInfo: emits true once the server accepts params, false after an
     * error toast.
     */
    fun submitUserInfo(params: HashMap<String, Any>): LiveData<Boolean> = liveData {
        try {
            UserApi.serVice.editUserInfo(params).skipResultHandle()
            emit(true)
        } catch (e: Exception) {
            e.showErrorToast()
            emit(false)
        }
    }

    fun upImage(path: File): LiveData<UploadImageModel?> {
        // The form is built as soon as upImage is called, before anything observes the result; the
        // part's file name is path.name, so /sdcard/a.jpg is sent as a.jpg.
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), path)
        val multipartBody =
            MultipartBody.Builder().addFormDataPart("file", path.name, requestFile)
                .setType(MultipartBody.FORM).build()
        return liveData {
            try {
                val result =
                    UserApi.serVice.uploadImage(multipartBody.parts).skipResultHandle()
                // TextUtils.equals is false for null against "0", so a null result or a missing
                // code takes the failure branch and emits null.
                if (TextUtils.equals("0", result?.code)) {
                    emit(result?.data)
                } else {
                    // The server's errMsg goes to the screen through HideLoadingToast, then null
                    // is emitted so the observer still gets a value.
                    setUiEffect(PersonalInfoEffect.HideLoadingToast(result?.errMsg))
                    emit(null)
                }
            } catch (e: Exception) {
                PersonalInfoEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e))
                e.showErrorToast()
                emit(null)
            }
        }
    }

    /**
     * The flow is the same as upImage and only the service call differs, so a change to the form
     * or to the success check is needed in both.
     */
    fun upHeadImage(path: File): LiveData<UploadImageModel?> {
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), path)
        val multipartBody =
            MultipartBody.Builder().addFormDataPart("file", path.name, requestFile)
                .setType(MultipartBody.FORM).build()
        return liveData {
            try {
                val result =
                    UserApi.serVice.uploadHeadImage(multipartBody.parts)
                        .skipResultHandle()
                if (TextUtils.equals("0", result?.code)) {
                    emit(result?.data)
                } else {
                    setUiEffect(PersonalInfoEffect.HideLoadingToast(result?.errMsg))
                    emit(null)
                }
            } catch (e: Exception) {
                PersonalInfoEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e))
                e.showErrorToast()
                emit(null)
            }
        }
    }

}
