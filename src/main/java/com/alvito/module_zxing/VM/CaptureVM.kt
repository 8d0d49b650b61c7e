/*
 * Adds no members to XViewModel, so all behavior is inherited.
 */
package com.alvito.module_zxing.VM

import com.alvito.common.viewmodel.XViewModel

class CaptureVM : XViewModel() {
}
