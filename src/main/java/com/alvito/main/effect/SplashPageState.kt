/*
 * State holder for the splash screen; it declares no properties.
 */
package com.alvito.main.effect

class SplashPageState {

}
