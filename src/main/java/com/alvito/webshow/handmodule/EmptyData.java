/*
 * Has no fields, so Gson turns an instance into an empty JSON object.
 */
package com.alvito.webshow.handmodule;

public class EmptyData {
}
