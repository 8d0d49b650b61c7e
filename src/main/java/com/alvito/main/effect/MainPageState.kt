/*
 * Declares an empty class that holds no fields or methods.
 */
package com.alvito.main.effect

class MainPageState {

}
