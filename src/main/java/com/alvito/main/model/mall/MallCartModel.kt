/*
 * Holds one mutable, nullable link URL that stays null until it is assigned.
 */
package com.alvito.main.model.mall

class MallCartModel {
    var linkUrl: String? = null
}
