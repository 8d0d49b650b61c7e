/*
 * View model for ChooseComanyModel: getModel gives BaseVM a new ChooseComanyModel instance on
 * every call.
 */
package com.alvito.user.viewmodle

import android.app.Application
import com.alvito.base.viewmodel.BaseVM
import com.alvito.user.model.ChooseComanyModel

class ChooseComanyVM(app: Application) : BaseVM<ChooseComanyModel>(app) {
    override fun getModel(): ChooseComanyModel {
        return ChooseComanyModel();
    }
}
