/*
 * Describes one entry by name, image string and integer image resource.
 */
package com.alvito.main.model

class MineChildModel {
    var resImg = 0
    var modelName: String = ""
    var modelImg: String = ""
}
