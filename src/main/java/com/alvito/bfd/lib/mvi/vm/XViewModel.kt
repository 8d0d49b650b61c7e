package com.alvito.bfd.lib.mvi.vm

import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.ViewModelContract
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.exception.BusinessCodeException
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * MVI view model: pages send EVENTs to process, read STATE from uiState and receive one-off
 * EFFECTs from uiEffects.
 */
abstract class XViewModel<STATE, EFFECT, EVENT> : ViewModel(), ViewModelContract<EVENT> {

    /**
     * Starts from initState on first access, so subclasses may build the initial state from their
     * own fields.
     */
    protected val _uiState: MutableStateFlow<STATE> by lazy { MutableStateFlow(initState()) }

    val uiState: StateFlow<STATE>
        get() = _uiState

    private val _uiEffects = MutableLiveData<EFFECT>()

    val uiEffects: LiveData<EFFECT>
        get() = _uiEffects

    fun uiEffects(): LiveData<EFFECT> = _uiEffects

    /**
     * 页面初始状态
     */
    abstract fun initState(): STATE

    /**
     * 发送一次性的页面效果. A started page gets each effect at once; a page that is not started,
     * or effects sent off the main thread, see only the latest one.
     */
    fun setUiEffect(effect: EFFECT) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _uiEffects.value = effect
        } else {
            _uiEffects.postValue(effect)
        }
    }

    /**
     * 判断服务器是否返回成功信息，返回成功则只返回第一层
     */
    @JvmName("skipResultHandleOf")
    fun <T> ResponseX<T>?.skipResultHandle(): ResponseX<T>? {
        // Accepts "0" or "BFF000000"; anything else, a null response included, throws.
        if (this?.code != "0" && this?.code != HttpStatusCode.CODE_00.code) {
            throw toBusinessException()
        }
        this?.success = true
        return this
    }

    /**
     * 判断服务器是否返回成功信息，返回成功则只返回第二层
     */
    @JvmName("resultHandleOf")
    fun <T> ResponseX<T>?.resultHandle(): T? {
        if (this?.code != "0" && this?.code != HttpStatusCode.CODE_00.code && this?.code != "DSG000000") {
            throw toBusinessException()
        }
        return this?.data
    }

    /**
     * toast 显示异常对应的错误信息; a session that the server no longer accepts sends the user
     * back to the login page instead.
     */
    @JvmName("showErrorToastOf")
    fun Throwable.showErrorToast(showToast: Boolean = true) {
        val errorMessage = when (this) {
            // Cancelled work shows nothing.
            is CancellationException -> ""
            is BusinessCodeException -> businessError(this)
            is Exception -> NetErrorAnalysis.getGetExceptionMessage(this)
            else -> NetErrorAnalysis.getGetExceptionMessage(null)
        }
        if (!errorMessage.isNullOrEmpty() && showToast) {
            ToastUtil.show(Utils.getApp(), errorMessage)
        }
    }

    private fun <T> ResponseX<T>?.toBusinessException(): BusinessCodeException {
        val errMsg = if (this?.errMsg.isNullOrEmpty()) this?.message else this?.errMsg
        return BusinessCodeException(this?.code, errMsg)
    }

    /**
     * The message to show for a business error code, or "" after starting a re-login for the
     * session-invalid codes 99, 101002 and BFF001000, and for -1 when it names AccessDomain.
     */
    private fun businessError(res: BusinessCodeException): String? {
        return when {
            TextUtils.equals(res.code, "99") ||
                    TextUtils.equals(res.code, "101002") ||
                    TextUtils.equals(res.code, HttpStatusCode.CODE_01000.code) -> {
                reLogin()
                ""
            }

            TextUtils.equals(res.code, "-1") && res.message?.contains("AccessDomain") == true -> {
                reLogin()
                ""
            }

            else -> res.message
        }
    }

    private fun reLogin() {
        UserManager.manager.logOut(Utils.getApp(), true)
        MemberInfoManager.clearAllInfo()
        // The tag tells the login page that the session ended elsewhere.
        StartPageUtils.startLoginIndexPage(null, null, "otherPhone")
        StartPageUtils.finishExceptLoginIndexPage()
    }
}
