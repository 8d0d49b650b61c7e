/*
 * Floor module holding a nullable list of floor entries, each pairing an image address with a jump
 * address.
 */
package com.alvito.main.model.mall

class MallFloorModel : MallModel() {

    var floor: List<FloorModel>? = null

    class FloorModel {

        /**
         * 跳转地址
         */
        var linkUrl: String? = null

        /**
         * 图片地址
         */
        var imgUrl: String? = null
    }
}
