/*
 * HomeModel subtype holding a module style and a nullable list of channels, each with its own
 * style and h5Link.
 */
package com.alvito.main.model.home

class ChannelsModel : HomeModel(){

    var style : Double = 0.0
    var channels : ArrayList<Channel>? = null
    class Channel{
        var style : Double = 0.0
        var title : String = ""
        var code : String = ""
        var imgUrl : String = ""
        var h5Link : String = ""
    }
}
