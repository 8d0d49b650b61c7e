package com.alvito.main.effect

/**
 * 个人工作台首页状态
 */
class HomePageState {

}
