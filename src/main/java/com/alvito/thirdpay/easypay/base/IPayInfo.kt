package com.alvito.thirdpay.easypay.base

/**
 * 支付信息基类
 */
interface IPayInfo {
}
