package com.alvito.baifude.mod.webview.bean

/**
 * @Description  JS 交互返回参数 Bean
 */
data class JSResponseBean<T>(
    var code: Int = 0,                  // 返回状态 0 成功;
                                        //         101 失败;
                                        //         201 JSON 格式错误;
                                        //         202 参数无效;
                                        //         301 已取消操作;
                                        //         501 用户不允许授权 (地理信息);
    var callbackTag: String? = null,    // 当前H5交互回调的标识
    var data: T? = null,                // 返回的业务数据
    var msg: String? = null, // 异常信息、错误码描述
)
