/*
 * Declares the mall home page's state type, which holds no fields.
 */
package com.alvito.main.effect

class MallIndexPageState
