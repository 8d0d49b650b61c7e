/*
 * Fetches the care services waiting to be signed, uploads an image file and submits a signature,
 * each through UserApi.serVice. Every public method wraps its call in a liveData builder, so each
 * call returns a fresh LiveData that runs the request once observed and emits one value. A
 * response passes through resultHandle before being emitted. Any exception goes to showErrorToast,
 * and the observer gets null instead. The state, effect and event types are only tied in through
 * initState and process, which just logs.
 */
package com.alvito.user.viewmodle

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.FileUtils
import com.alvito.common.viewmodel.YViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.effect.WelfareToSigEffect
import com.alvito.user.effect.WelfareToSigEvent
import com.alvito.user.effect.WelfareToSigState
import com.alvito.user.model.CareSignModel
import com.alvito.user.model.UploadImageModel
import com.alvito.user.model.WaitSigWelfareModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WelfareToSigVM:YViewModel<WelfareToSigState, WelfareToSigEffect, WelfareToSigEvent>() {
    override fun initState(): WelfareToSigState {
        return WelfareToSigState()
    }

    override fun process(ev: WelfareToSigEvent) {
        Log.i("process", "WelfareToSigEvent")
    }

    /**
     * 等待签署-关怀服务列表
     */
    fun waitSignCareList(): LiveData<List<WaitSigWelfareModel>?> {
        return liveData {
            try {
                val ret = UserApi.serVice.waitSignCareList()
                val data = resultHandle(ret)
                emit(data)
            } catch (e: Exception) {
                showErrorToast(e)
                // Null is emitted on failure, so observers must handle a null list.
                emit(null)
            }
        }
    }

    fun upImage(path: String): LiveData<UploadImageModel?> {
        val fileByPath = FileUtils.getFileByPath(path)
        // The multipart body is built eagerly when upImage is called, before anyone observes the
        // result. The file is sent under the form field "file" with its own file name.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fileByPath)
        val multipartBody: MultipartBody =
            MultipartBody.Builder().addFormDataPart("file", fileByPath.name, requestBody)
                .setType(MultipartBody.FORM).build()
        return liveData {
            try {
                val ret = UserApi.serVice.uploadImage(multipartBody.parts)
                val data = resultHandle(ret)
                emit(data)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

    /**
     * 提交签名
     */
    fun careSign(cardId: Long, userCareId: Long, signature: String): LiveData<CareSignModel?> {
        val map: HashMap<String, Any> = HashMap()
        map["careId"] = cardId
        map["userCareId"] = userCareId
        map["signature"] = signature
        return liveData {
            try {
                val ret = UserApi.serVice.careSign(map)
                val data = resultHandle(ret)
                emit(data)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

}
