/*
 * A sealed base whose subclasses must stay within this package and module.
 */
package com.alvito.main.effect

sealed class MessageEvent {
}
