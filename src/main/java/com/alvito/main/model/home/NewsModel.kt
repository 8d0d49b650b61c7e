/*
 * Home model with header strings and a news list; the strings start empty but may be set to null,
 * while the list starts null.
 */
package com.alvito.main.model.home

class NewsModel : HomeModel() {
    var moreLink: String? = ""
    var subtitle: String? = ""
    var title: String? = ""
    var newsList: List<News>? = null

    class News {
        var id: Long = 0
        var title = ""
        var imgUrl = ""
        var h5Link = ""
    }
}
