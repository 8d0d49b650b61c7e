/*
 * A view model that adds no members of its own to XViewModel.
 */
package com.alvito.main.viewmodel

import com.alvito.common.viewmodel.XViewModel

class UpdateVM : XViewModel()
