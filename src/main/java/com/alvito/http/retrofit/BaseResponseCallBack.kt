/*
 * Turns Retrofit callbacks for BaseResponseModel replies into two abstract hooks, onSuccess and
 * onFailed. onResponse first drops the reply if the context has been collected, or, for a
 * fragment-bound callback, if the fragment has. It then sorts the reply by HTTP status and by the
 * body's code string. onFailure turns the thrown error into an ApiException through
 * handleException and reports it as a failed model with code "101". With showMsg set, the error
 * message is also toasted for body-level and transport failures.
 */
package com.alvito.http.retrofit

import android.content.Context
import android.net.ParseException
import android.util.Log
import androidx.fragment.app.Fragment
import com.alvito.base.modelresponse.BaseResponseModel
import com.alvito.base.utils.ToastUtil
import com.alvito.base.utils.reLogin
import com.alvito.http.exception.ApiException
import com.alvito.http.exception.ServerException
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.io.NotSerializableException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseResponseCallBack<T>(
        var context: Context?,
        val showMsg: Boolean =false
) : Callback<BaseResponseModel<T>> {

    /**
     * Holds the context given to the primary constructor. For the fragment constructor that is
     * fra.context, even though context is then reassigned to the activity.
     */
    var weakContext: WeakReference<Context?>? = WeakReference(context)

    private var weakFra: WeakReference<Fragment>? = null

    var isFra = false

    constructor(fra : Fragment,showMsg: Boolean =false) : this(fra.context,showMsg){

        isFra = true
        weakFra = WeakReference(fra)
        context = fra.activity
    }


    override fun onResponse(call: Call<BaseResponseModel<T>>, response: Response<BaseResponseModel<T>>) {
        // A fragment-bound callback is skipped once the fragment or its weakly held context has
        // been collected, so neither hook runs for it.
        if(isFra) {
            if(weakFra?.get() == null)
                return

            if (weakContext?.get() == null)
                return
        }else{
            if (weakContext?.get() == null)
                return
        }

        // HTTP 5xx and 404 become a synthetic code "101" model with no toast. Retrofit leaves
        // body() null for other non-2xx statuses, so a 403, for example, lands in the null-body
        // branch below.
        var model = BaseResponseModel<T>()

        // 处理服务器异常返回
        if(response.code() >= 500){
            model.errMsg = "服务异常，请稍后重试"
            model.code = "101"
            onFailed(model)
            return
        }

        if (404 == response.code()) {
            model.errMsg = "服务异常，请稍后重试"
            model.code = "101"
            onFailed(model)
            return
        }

        if(response?.body() == null){
            model = BaseResponseModel<T>()
            model.errMsg = "数据格式无法解析"
            model.code = "101"
            onFailed(model)
            return
        }



        // Body codes: "101" is a failure and "0" a success, while "99" calls reLogin and neither
        // hook. Any other code, such as "5", falls through to onFailed.
        if(response?.body()?.code == "101"){
            onFailed(response.body())
            if (showMsg){
                ToastUtil.show(context, response.body()?.errMsg)
            }

            return
        }

        if(response.body()?.code == "0"){
            onSuccess(response.body())
            return
        }
        // 已在其他手机登录
        if (response.body()?.code == "99") {
            context?.reLogin("otherPhone")
            return
        }




        // 登录令牌失效
        if(response.body()?.code == "99"){
            context?.reLogin("tokenTimeout")
            return
        }


        onFailed(response.body())
        if (showMsg){
            ToastUtil.show(context, response.body()?.errMsg)
        }



    }

    override fun onFailure(call: Call<BaseResponseModel<T>>, t: Throwable) {
        Log.e("response========error", call?.request()?.url.toString())

        // Every transport error is reported as code "101". Only the message of the ApiException is
        // copied into the model, not its specific code.
        var ex = handleException(t)
        var model = BaseResponseModel<T>()
        model.errMsg = ex.message ?: ""
        model.code = "101"
        onFailed(model)
        if (showMsg){
            ToastUtil.show(context,  ex.message)

        }
    }


    /**
     * Maps a throwable to an ApiException by type, checked in this order. An HttpException keeps
     * its status code and a ServerException its errCode; the rest get fixed codes, such as 1009
     * for an UnknownHostException and 1000 for anything unmatched. The method is open, so
     * subclasses can remap.
     */
    open fun handleException(e: Throwable): ApiException {
        var ex: ApiException
        if (e is HttpException) {
            // 处理状态码异常
            ex = ApiException(e, e.code())
            ex.message  = e?.message
            return ex
        }


        // 处理服务端异常
        if (e is ServerException) {
            ex = ApiException(e, e.errCode)
            ex.message  = e?.message
            return ex
        }

        // 处理解析异常
        if (e is JsonParseException
                || e is JSONException
                || e is JsonSyntaxException
                || e is JsonSerializer<*>
                || e is NotSerializableException
                || e is ParseException) {
            ex = ApiException(e,1001)
            ex.message = "解析错误"
            return ex
        }

        // 处理类型异常
        if(e is ClassCastException){
            ex = ApiException(e,1007)
            ex.message =  "类型转换错误"
            return ex
        }

        // 处理连接失败
        if(e is ConnectException){
            ex = ApiException(e,1002)
            ex.message =  "连接失败"
            return ex
        }

        // 处理证书验证失败
        if(e is SSLHandshakeException){
            ex = ApiException(e,1004)
            ex.message =  "证书验证失败"
            return ex

        }

        // 处理连接超时
        if(e is ConnectTimeoutException){
            // Connect and socket timeouts share code 1005 and the same message.
            ex = ApiException(e,1005)
            ex.message =  "连接超时"
            return ex
        }

        // 处理超时
        if(e is SocketTimeoutException){
            ex = ApiException(e,1005)
            ex.message =  "连接超时"
            return ex
        }

        // 处服务器地址未找到
        if(e is UnknownHostException){
            ex = ApiException(e,1009)
            ex.message =  "网络异常，请稍后重试"
            return ex
        }

        // 处理空指针异常
        if(e is NullPointerException){
            ex = ApiException(e,1010)
            ex.message =  "NullPointerException"
            return ex
        }

        ex = ApiException(e,1000)
        ex.message =  "未知错误"
        return ex
    }


    /**
     * 请求失败处理的方法
     */
    protected abstract fun onFailed(model: BaseResponseModel<T>?)

    /**
     * 请求成功处理的方法
     */
    protected abstract fun onSuccess(model: BaseResponseModel<T>?)
}
