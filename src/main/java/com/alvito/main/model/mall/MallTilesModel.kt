package com.alvito.main.model.mall

/**
 * 商城瓷片区 model
 */
class MallTilesModel : MallModel() {

    var procelain: MutableList<Tiles>? = null

    /**
     * One tile: title, subtitle, link and up to four goods. subtitleColor ("0" to "3") and
     * spanType are set on the client.
     */
    class Tiles {
        var title: String? = null
        var subtitle: String? = null
        var link: String? = null
        var sort: Int? = null
        var subtitleColor: String? = null
        var spanType: Int? = null
        var datas: List<TilesItem>? = null
    }

    /**
     * One goods in a tile: logo image, price or price image, line price and, when isDiscount,
     * the discount label and the price after it.
     */
    class TilesItem {
        var logoImage: String? = null
        var price: String? = null
        var priceImg: String? = null
        var linePrice: String? = null
        var isDiscount: Boolean = false
        var discount: String? = null
        var discountPrice: String? = null
    }
}
