/*
 * Drives a feedback page through MVI events. process routes each FeedbackPageEvent to a handler
 * that either updates the shared _uiState or launches a request in viewModelScope. Typed text is
 * stored in state and decides whether the submit button is enabled. The same stored text is
 * checked again before a submission is built. Submission and image upload each end by emitting one
 * FeedbackPageEffect through setUiEffect, either a success effect or HideLoadingToast, so the page
 * can clear its loading indicator in both cases.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.api.UserApi
import com.alvito.user.effect.FeedbackPageEffect
import com.alvito.user.effect.FeedbackPageEvent
import com.alvito.user.effect.FeedbackPageState
import com.alvito.user.model.UploadImageModel
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackVM: XViewModel<FeedbackPageState, FeedbackPageEffect, FeedbackPageEvent>() {
    override fun initState(): FeedbackPageState {
        return FeedbackPageState()
    }

    override fun process(ev: FeedbackPageEvent) {
        when (ev) {
            is FeedbackPageEvent.OptionFeedBack -> {
                optionFeedBack(ev.data, ev.type)
            }
            is FeedbackPageEvent.SaveInputValue -> {
                saveInputValue(ev.v)
            }
            is FeedbackPageEvent.UploadImageFile -> {
                upImage(ev.file)
            }
        }
    }

    /**
     * Stores the text, then recomputes submitButtonState from the stored value. Null or empty
     * disables the button, and so does anything under 10 characters. For example, "too short" (9
     * chars) gives false and "ten chars!" (10 chars) gives true.
     */
    private fun saveInputValue(v: String) {
        _uiState.update {
            state -> state.copy(
                etInputValue = v
            )
        }
        if (TextUtils.isEmpty(_uiState.value.etInputValue)) {
            _uiState.update {
                state -> state.copy(
                    submitButtonState = false
                )
            }
            return
        } else if (_uiState.value.etInputValue!!.length < 10) {
            _uiState.update {
                state -> state.copy(
                    submitButtonState = false
                )
            }
            return
        }
        _uiState.update {
            state -> state.copy(
                submitButtonState = true
            )
        }
    }

    /**
     * Rechecks the same 10-character rule as saveInputValue. If it fails, it only emits
     * HideLoading and sends nothing, so a page that showed loading is not left waiting.
     */
    private fun optionFeedBack(pics: List<String?>?, type: Int?) {
        if (TextUtils.isEmpty(_uiState.value.etInputValue)) {
            this.setUiEffect(FeedbackPageEffect.HideLoading)
            return
        } else if (_uiState.value.etInputValue!!.length < 10) {
            this.setUiEffect(FeedbackPageEffect.HideLoading)
            return
        }
        // The request map holds the text, the given picture list and type, and device and app
        // details. A null pics or type is kept in the map as a null value.
        val paramas = hashMapOf<String, Any?>()
        paramas["content"] = _uiState.value.etInputValue.toString()
        if (!paramas.isEmpty()) {
            paramas["picturePath"] = pics
        }
        paramas["city"] = UserManager.getManager().user.currentCityName
        paramas["client"] = "示例客户端"
        paramas["mobileBrandModel"] = DeviceUtils.getManufacturer()
        paramas["platform"] = "10"
        paramas["specOs"] = DeviceUtils.getSDKVersionName()
        paramas["version"] = AppUtils.getAppVersionName()
        paramas["type"] = type

        viewModelScope.launch {
            val effect: FeedbackPageEffect = try {
                // The map is cast to a non-null value type. A response code of "0" counts as
                // success; any other code, or a null response, shows its errMsg.
                val res: ResponseX<*>? = UserApi.serVice.optionFeedBack(paramas as HashMap<String, Any>)
                if (TextUtils.equals("0", res?.code)) {
                    FeedbackPageEffect.ReplayFeedbackSuccess
                } else {
                    FeedbackPageEffect.HideLoadingToast(res?.errMsg)
                }
            } catch (e: Exception) {
                // Exceptions from the call are turned into a readable message by NetErrorAnalysis
                // and do not propagate out of the coroutine.
                FeedbackPageEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e))
            }
            setUiEffect(effect)
        }
    }

    /**
     * Uploads one file as a multipart form part named "file" with the file's own name. On success,
     * the response data is handed to the page in ReplayUploadFile.
     */
    private fun upImage(file: File) {
        // 使用MultipartBody构建请求体
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val multipartBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, requestBody)
            .setType(MultipartBody.FORM)
            .build()

        viewModelScope.launch {
            val effect: FeedbackPageEffect = try {
                val res: ResponseX<*>? = UserApi.serVice.uploadImage(multipartBody.parts)
                if (TextUtils.equals("0", res?.code)) {
                    // The cast is nullable, so null data gives ReplayUploadFile(null). Data of
                    // another type throws ClassCastException, which the catch below turns into a
                    // toast.
                    FeedbackPageEffect.ReplayUploadFile(res?.data as UploadImageModel?)
                } else {
                    FeedbackPageEffect.HideLoadingToast(res?.errMsg)
                }
            } catch (e: Exception) {
                FeedbackPageEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e))
            }
            setUiEffect(effect)
        }
    }
}
