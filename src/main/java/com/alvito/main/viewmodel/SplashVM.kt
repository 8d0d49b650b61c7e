/*
 * Wraps three requests on MainApi.serVice. Two return LiveData from the liveData builder, so each
 * request runs when an observer becomes active. The third is a suspend function the caller awaits.
 * Any exception becomes null, so null means either failure or no data.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.blankj.utilcode.util.AppUtils
import com.alvito.base.model.PersonalInfoModel
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.mall.CompanyInfoModel as CurrentCompanyInfoModel

class SplashVM : XViewModel() {
   fun getPersonalInfo(id: String ): LiveData<PersonalInfoModel?> = liveData {
      try {
         val response = MainApi.serVice.getPersonalInfo(id)
         // A result of another type fails the cast with ClassCastException, which the catch below
         // turns into null.
         emit(toastHandle(response) as PersonalInfoModel?)
      } catch (e: Exception) {
         emit(null)
      }
   }

   fun checkAppVersion(): LiveData<AppVersionModel?> = liveData {
      try {
         val response =
            MainApi.serVice.checkAppVersion(AppUtils.getAppVersionName())
         emit(handle(response) as AppVersionModel?)
      } catch (e: Exception) {
         emit(null)
      }
   }

   /**
    * Runs in the caller's coroutine and returns the model or null directly, not through LiveData.
    */
   suspend fun queryCompanyInfo(): CurrentCompanyInfoModel? {
      return try {
         val response =
            MainApi.serVice.queryCompanyInfo()
         handle(response) as CurrentCompanyInfoModel?
      } catch (e: Exception) {
         null
      }
   }
}
