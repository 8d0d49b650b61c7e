/*
 * Declares MineIntegralVM as an XViewModel subclass with no members of its own.
 */
package com.alvito.user.viewmodle

import com.alvito.common.viewmodel.XViewModel

class MineIntegralVM: XViewModel() {
}
