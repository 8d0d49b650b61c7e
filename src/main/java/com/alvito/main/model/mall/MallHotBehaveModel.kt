/*
 * Hot-activity module holding a mutable list of entries, each with an image and link address.
 */
package com.alvito.main.model.mall

class MallHotBehaveModel : MallModel() {

    var hotActivity: MutableList<HotBehave>? = null

    class HotBehave {
        var linkUrl: String? = null
        var imgUrl: String? = null
    }
}
