/*
 * View model for UserEditorModel: getModel gives BaseVM a new UserEditorModel instance on every
 * call.
 */
package com.alvito.user.viewmodle

import android.app.Application
import com.alvito.base.viewmodel.BaseVM
import com.alvito.user.model.UserEditorModel

class UserEditorVM(app: Application) :BaseVM<UserEditorModel>(app)
{
    override fun getModel(): UserEditorModel {
        return UserEditorModel();
    }

}
