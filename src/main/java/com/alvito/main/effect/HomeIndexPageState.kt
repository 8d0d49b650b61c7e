/*
 * Empty state type for the home index page; holds no fields.
 */
package com.alvito.main.effect

class HomeIndexPageState
