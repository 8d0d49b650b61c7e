/*
 * Declares an empty view model that extends XViewModel and adds no members.
 */
package com.alvito.main.viewmodel

import com.alvito.common.viewmodel.XViewModel

class UCenterVM: XViewModel() {

}
