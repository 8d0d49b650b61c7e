/*
 * Parsed by ShowPageHandler, which navigates only when pageName is non-null.
 */
package com.alvito.webshow.handbean

class ShowPageBean {
    var pageName: String? = null
}
