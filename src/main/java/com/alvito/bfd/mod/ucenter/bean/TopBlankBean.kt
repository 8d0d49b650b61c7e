/*
 * An empty marker type with no fields or behavior.
 */
package com.alvito.bfd.mod.ucenter.bean

class TopBlankBean
