package com.alvito.baifude.effect

/**
 * @ClassName IndexPageState
 * @Description 主页状态
 */
class IndexPageState
