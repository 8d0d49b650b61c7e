package com.alvito.baifude.mod.webview.bean.busicess

/**
 * 此类为空类，用于H5调用Android方法名不存在，无参数
 */
class NoSuchMethodRespBean
