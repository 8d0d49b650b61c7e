/*
 * String keys shared across modules, each built by prepending the same prefix to a short name. For
 * example, LOGIN_OUT becomes "base_loginOut". The shared prefix keeps these keys apart from the
 * keys in the other constant holders, which use "common_" and "user_". Senders and receivers must
 * use the same constant, so renaming one value breaks any match made by its old string.
 */
package com.alvito.base.consts

class BaseConst {

    companion object{

        /**
         * Changing this prefix changes every key below at once, so any stored or compared values
         * built from the old keys stop matching.
         */
        private const val componentName = "base_"

        /**
         * main 首页number 更新
         */
        const val MAIN_PAGE_NUM = componentName + "pageNum"

        // loginOut
        const val LOGIN_OUT = componentName + "loginOut"

        //update
        const val LOAD_FINISH = componentName+"load_finish"

        //购买成功后刷新页面
        const val BUY_STATE_REFRESH = componentName+"buy_state_refresh"

        /**
         * 百福道 首页 商城fragment刷新
         */
        const val HOME_AND_MALL_REFRESH = componentName + "home_and_mall_refresh"

        /**
         * 评论内容
         */
        const val ACTION_COMMENT_ADD = componentName+"action_comment_add"

        /**
         * 点赞内容
         */
        const val ACTION_THUMB_ADD = componentName+"action_thumb_add"

        //点赞或取消
        const val ACTION_THUMB_COMMENT_REFRESH = componentName+"action_thumb_comment_refresh"

        //普通的adapter刷新
        const val ADAPTER_REFRESH = componentName+"adapter_refresh"

        //用户信息
        const val USER_INFO = componentName+"user_info"

        //城市
        const val CITY = componentName+"city"

        //选择同事
        const val CHOOSE_COLLEAGUE = componentName+"choose_colleague"

        //更改个人信息
        const val CHANGE_PERSONAL_INFO = componentName+"change_personal_info"

        //红点
        const val RED_POINT = componentName+"red_point"

        //喜马拉雅加载
        const val XIMALAYA_LOAD = componentName+"ximalaya_load"

        //喜马拉雅加载完成
        const val XIMALAYA_LOAD_FINISH = componentName+"ximalaya_load_finish"

        //播放模式刷新
        const val PLAY_MODE_REFRESH = componentName+"play_mode_refresh"

        //结束音乐播放
        const val FINISH_MUSIC = componentName+"finish_music"

    }
}
