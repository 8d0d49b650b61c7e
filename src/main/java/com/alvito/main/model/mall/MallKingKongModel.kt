package com.alvito.main.model.mall

/**
 * 商城金刚区 model
 */
class MallKingKongModel : MallModel() {

    var grid: List<KingKong>? = null

    /**
     * One entry of the king-kong grid. type "1" opens an in-app page (params.pageName), type "2" a
     * link (params.url). extendType 1 marks the "more" entry that carries the folded entries in
     * extendList. HPBanenrNum is the "row-column" label set on the client for tracking.
     */
    class KingKong {
        var name: String? = null
        var imgUrl: String? = null
        var smallImgUrl: String? = null
        var hotUrl: String? = null
        var type: String? = null
        var params: Params? = null
        var folded: Int? = null
        var sort: Int? = null
        var extendType: Int? = null
        var extendList: ArrayList<KingKong>? = null
        var HPBanenrNum: String? = null

        /** The same "row-column" label, under the name the providers read. */
        var hPBanenrNum: String?
            @JvmName("getRowColumnLabel") get() = HPBanenrNum
            @JvmName("setRowColumnLabel") set(value) {
                HPBanenrNum = value
            }
    }

    class Params {
        var url: String? = null
        var pageName: String? = null
    }
}
