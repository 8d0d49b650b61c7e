/*
 * Runs the about page's update check. A CheckApkVersion event asks the server about the current
 * version name. If an update with a URL exists, a second remote JSON file decides whether the
 * user's company should see it. The page learns the result only through effects: StartUpdatePage
 * with the version data, ShowUnNewVersionToast, or HideLoadingView on failure. Both network steps
 * run in viewModelScope coroutines.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.common.utils.GetJsonFileFromOssUtils
import com.alvito.common.viewmodel.YViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.effect.AboutPageEffect
import com.alvito.user.effect.AboutPageEffect.HideLoadingView
import com.alvito.user.effect.AboutPageEffect.ShowUnNewVersionToast
import com.alvito.user.effect.AboutPageEffect.StartUpdatePage
import com.alvito.user.effect.AboutPageEvent
import com.alvito.user.effect.AboutPageEvent.CheckApkVersion
import com.alvito.user.effect.AboutPageState
import com.alvito.user.model.AppVersionModel
import com.alvito.user.model.CheckAppUpdateModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutPageVM : YViewModel<AboutPageState, AboutPageEffect, AboutPageEvent>() {
  override fun initState() = AboutPageState()

  override fun process(ev: AboutPageEvent) {
    when (ev) {
      is CheckApkVersion -> checkApkVersion()
    }
  }


  private fun checkApkVersion() {
    viewModelScope.launch {
      try {
        val data =
          resultHandle(
            UserApi.serVice.checkAppVersion(AppUtils.getAppVersionName()))
        // handApkResult runs in this coroutine, but the list check starts its own coroutine with
        // its own catch.
        handApkResult(data)
      } catch (e: Exception) {
        setUiEffect(HideLoadingView)
      }
    }
  }

  /**
   * The check continues only when havingUpdate is true and updateUrl is non-empty. Null data, no
   * update, or a missing URL all end in the no-new-version toast.
   */
  private fun handApkResult(data: AppVersionModel?) {
    if (data == null) {
      setUiEffect(ShowUnNewVersionToast)
    } else {
      if (data.havingUpdate) {
        if (data.updateUrl.isNullOrEmpty()) {
          setUiEffect(ShowUnNewVersionToast)
        } else {
          getJsonFileFromOssAppUpdate(data)
        }
      } else {
        setUiEffect(ShowUnNewVersionToast)
      }
    }
  }

  private fun getJsonFileFromOssAppUpdate(data: AppVersionModel) {
    viewModelScope.launch {
      try {
        val jsonString = withContext(Dispatchers.IO) {
          GetJsonFileFromOssUtils().getJsonFromOss(UrlConfig.WholeStatic.check_app_version_update)
        }

        val model: CheckAppUpdateModel? =
          GsonUtils.fromJson(jsonString?.toString(), CheckAppUpdateModel::class.java)

        // Any code other than "0", including a null model, opens the update page for everyone. The
        // company filter applies only when the list loads successfully.
        if (!TextUtils.equals(model?.code, "0")) {
          setUiEffect(StartUpdatePage(data))
          return@launch
        }

        val updateData = model?.data

        // 配置了企业名单时，只有名单内的企业才进入更新页
        if (TextUtils.equals(data.updateType, "force_update")) {
          // For force_update only the forceUpdate list is checked, never tipUpdate. A null or
          // empty list means no restriction, so the update page opens.
          if (updateData?.forceUpdate?.unionIds.isNullOrEmpty() || updateData?.forceUpdate?.unionIds!!.size <= 0) {
            setUiEffect(StartUpdatePage(data))
            return@launch
          }

          // The company id is compared as a string. With unionIds ["12","34"], companyId 34 opens
          // the update page and 56 shows the toast.
          if (updateData.forceUpdate?.unionIds!!
              .contains(UserManager.manager.user.companyId.toString())
          ) {
            setUiEffect(StartUpdatePage(data))
            return@launch
          } else {
            setUiEffect(ShowUnNewVersionToast)
            return@launch
          }
        }

        // All other update types follow the same rules using the tipUpdate list.
        if (updateData?.tipUpdate?.unionIds.isNullOrEmpty() || updateData?.tipUpdate?.unionIds!!.size <= 0) {
          setUiEffect(StartUpdatePage(data))
          return@launch
        }

        if (updateData.tipUpdate?.unionIds!!
            .contains(UserManager.manager.user.companyId.toString())
        ) {
          setUiEffect(StartUpdatePage(data))
          return@launch
        } else {
          setUiEffect(ShowUnNewVersionToast)
          return@launch
        }
      } catch (e: Exception) {
        // A failed read or parse only hides the loading view, with no toast or update page.
        setUiEffect(HideLoadingView)
      }
    }
  }


}
