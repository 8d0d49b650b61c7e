/*
 * Slider module holding a nullable list of images, each with an image address and link.
 */
package com.alvito.main.model.mall

/**
 * 商城model
 */
class MallSliderModel : MallModel() {

    var slider: List<Image>? = null

    class Image {

        var imgUrl: String? = null

        var linkUrl: String? = null
    }
}
