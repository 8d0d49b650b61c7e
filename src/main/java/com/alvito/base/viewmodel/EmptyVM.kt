/*
 * A BaseVM with no data, whose model is a fresh EmptyModel.
 */
package com.alvito.base.viewmodel

import android.app.Application
import com.alvito.base.model.EmptyModel

class EmptyVM(app: Application) : BaseVM<EmptyModel>(app) {

    override fun getModel(): EmptyModel {
        return EmptyModel()
    }
}
