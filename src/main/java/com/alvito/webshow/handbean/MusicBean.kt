/*
 * Data class carrying album id, track id, index and sort type.
 */
package com.alvito.webshow.handbean

data class MusicBean(var albumsId:Long,var trackId: Long, var index: Int,var sortType:Int)
