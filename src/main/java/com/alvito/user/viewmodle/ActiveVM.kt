/*
 * View model for ActiveModel: getModel hands BaseVM a new ActiveModel instance on every call.
 */
package com.alvito.user.viewmodle

import android.app.Application
import com.alvito.base.viewmodel.BaseVM
import com.alvito.user.model.ActiveModel

class ActiveVM(app: Application) : BaseVM<ActiveModel>(app) {
    override fun getModel(): ActiveModel {
        return ActiveModel();
    }

}
