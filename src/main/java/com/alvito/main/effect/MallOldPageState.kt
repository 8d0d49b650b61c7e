/*
 * An empty holder type with no properties, so its instances carry no state.
 */
package com.alvito.main.effect

class MallOldPageState
