/*
 * HomeModel subtype holding images, each an image URL plus link.
 */
package com.alvito.main.model.home

/**
 * 轮播图
 */
class ImagesModel : HomeModel() {
    var images: List<Image>? = null


    class Image {
        var imgUrl: String? = ""
        var h5Link: String = ""
    }

}
