/*
 * Declares the player manager with only an empty companion object.
 */
package com.alvito.common.player

class XimalayaPlayerManager {

    companion object
}
