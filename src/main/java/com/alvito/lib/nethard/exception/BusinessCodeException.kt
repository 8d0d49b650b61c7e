package com.alvito.lib.nethard.exception

/**
 * Note: 业务code异常
 */
class BusinessCodeException(
    /**
     * code值
     */
    var code: String?,
    /**
     * 错误异常的提示信息
     */
    override var message: String?
) :
    Exception()
