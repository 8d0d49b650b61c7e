/*
 * Binds a PersonalInfoBean into the header card of the user center list: avatar, name, department
 * line, VIP block, rights block, message entry and a scanner button. onCreateViewHolder inflates
 * the layout and subscribes the red dot and the scanner icon to sticky bus events.
 * onBindViewHolder fills the views from the item and attaches click handlers. A scanner tap runs
 * scanCode, which shows a permission tips popup, requests camera and storage permissions, starts
 * the scanner and passes its result to handleScanResult. That method resolves a short link off the
 * main thread, then either opens the card-binding page or hands the text to continueHandle, which
 * routes it to a page, a web view or a toast.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.PersonalInfoBean
import com.alvito.bfd.mod.ucenter.databinding.UcenterPersonInfoDelegateBinding
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.HarmonyUtils
import com.alvito.common.utils.ShortLinkResolver
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.turnWeb
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.alvito.lib.mlscanner.scan.model.MNScanConfig
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onCloseUserTipsListener runs when the close icon of the avatar bubble is tapped; it is a var so
 * the owner can replace it, and a null value makes the tap do nothing.
 */
class UCenterPersonalDelegate(var onCloseUserTipsListener: View.OnClickListener?) :
    ItemViewDelegate<PersonalInfoBean, UCenterPersonalDelegate.ViewHolder>() {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     * Subscriptions are made once per created holder, not on each bind.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val b = UcenterPersonInfoDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Observers are tied to the lifecycle owner found in the parent's view tree; if none is
        // found, nothing is subscribed and the red dot and scanner icon keep their layout state.
        // Sticky observation replays the last posted value, so a count or flag posted before this
        // holder existed is still applied.
        parent.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            //红点订阅
            LiveEventBus.get("ev_message_red_point", Int::class.java)
                .observeSticky(lifecycleOwner) { showRedPoint(b.ivRedPoint, it) }
            //扫一扫入口是否显示
            LiveEventBus
                .get(FatEventKeys.EVENT_ACTION_APP_SUPPORT_O2O_SCAN, Boolean::class.java)
                .observeSticky(lifecycleOwner) { updateIvScannerView(b.ivScanner, it) }
        }
        return ViewHolder(b)
    }

    /**
     * Only an explicit true shows the scanner; false and null both hide it. INVISIBLE rather than
     * GONE keeps the icon's space, so neighbouring views don't shift.
     */
    private fun updateIvScannerView(ivScanner: ImageView, its: Boolean?) {
        if (its == true) {
            ivScanner.visibility = View.VISIBLE
        } else {
            ivScanner.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs on every bind of a possibly recycled holder, so the bubble visibility is set in both
     * branches. Each click lambda captures this item and holder and replaces any listener left by
     * a previous bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: PersonalInfoBean) {
        if (item.isShowBubble) {
            holder.b.rlAvatarTips.visibility = View.VISIBLE
            holder.b.ivCloseUserTips.setOnClickListener {
                onCloseUserTipsListener?.onClick(it)
            }
        } else {
            holder.b.rlAvatarTips.visibility = View.GONE
        }

        //设置头像页面
        holder.b.headerView.setHeadImg(
            item.iconUrl,
            item.isDefaultHeadImg,
            item.headWords,
            R.color.col_2c7dff,
            false,
            R.color.col_ffffff
        )

        // When the item has no name, the account from the cached personal info is used instead; if
        // that is null too, the text view is set to null and shows nothing.
        if (!item.userName.isNullOrEmpty()) {
            holder.b.tvUserName.text = item.userName
        } else {
            holder.b.tvUserName.text = UserManager.manager.getPersonalInfo()?.account
        }

        //设置用户所在部门和入职时长
        val builder = StringBuilder()
        // Joins the two parts with a slash only when both exist. For example, department "R&D" and
        // entryTimeTag "2Y" give "R&D/2Y", only one of them gives just that part, and neither
        // gives an empty string.
        if (!item.department.isNullOrEmpty()) {
            builder.append(item.department)
        }
        if (!item.entryTimeTag.isNullOrEmpty()) {
            if (builder.isNotEmpty()) builder.append("/")
            builder.append(item.entryTimeTag)
        }

        holder.b.tvUserPost.typeface = HarmonyUtils.getHarmonyFonts()
        holder.b.tvUserPost.text = builder.toString()

        //点击头像去到个人信息页面
        holder.b.rlUserInfo.setOnClickListener {
            startPersonalPage(holder.b.root.context)
        }

        //扫一扫跳转
        holder.b.ivScanner.setOnClickListener {
            // scanCode takes the holder so it can reach the item view's context, which later code
            // casts to FragmentActivity.
            scanCode(holder)
        }

        //VIP特权
        setVipRights(holder, item)

        //显示我的权益
        showMyRightsView(holder, item)

        //显示我的消息
        showMyMessageView(holder)
    }


    /**
     * Only wires the click here; the unread dot for this entry is driven by the bus subscription
     * made in onCreateViewHolder.
     */
    private fun showMyMessageView(holder: ViewHolder) {
        //点击我的消息
        holder.b.rlMessageContainer.setOnClickListener {
            StartPageUtils.startMessagePage(holder.b.root.context)
        }
    }

    /**
     * 显示小红点
     */
    private fun showRedPoint(ivRedPoint: View, result: Int?) {
        // A null or non-positive count hides the dot. For example, 0 gives GONE and 3 gives
        // VISIBLE.
        if (result != null && result > 0) {
            ivRedPoint.visibility = View.VISIBLE
        } else {
            ivRedPoint.visibility = View.GONE
        }
    }

    /**
     * VIP特权
     */
    private fun setVipRights(holder: ViewHolder, item: PersonalInfoBean) {
        // The whole VIP block is hidden unless vipUser equals 1, so a null vipUserInfo counts as
        // having no entry.
        val hasVipRightEnter = hasVipRightEnter(item)
        if (!hasVipRightEnter) {
            holder.b.rlVipRightContainer.visibility = View.GONE
            return
        }

        val validityPeriodStr = item.vipUserInfo?.expireTime

        // The date line is the localized prefix, a space, then expireTime exactly as received;
        // when expireTime is null or empty the text view is left untouched.
        if (!validityPeriodStr.isNullOrEmpty()) {
            holder.b.tvVipRightDate.text = holder.b.tvVipRightDate.context.getString(R.string.append_the_period_of_validity) + " " + validityPeriodStr
        }
        holder.b.rlVipRightContainer.visibility = View.VISIBLE
        // The link is read from the bound item when the user taps, and a missing or empty linkUrl
        // makes the tap do nothing.
        holder.b.rlToReceiveVipRight.setOnClickListener {
            val jumpUrl = item.vipUserInfo?.linkUrl
            if (!jumpUrl.isNullOrEmpty()) {
                turnWeb(holder.b.rlToReceiveVipRight.context, jumpUrl, "")
            }
        }
    }

    /**
     * 是否有vip权益入口
     */
    private fun hasVipRightEnter(item: PersonalInfoBean): Boolean {
        // The safe call gives null when vipUserInfo is missing, and null == 1 is false.
        return item.vipUserInfo?.vipUser == 1
    }

    //扫一扫
    private fun scanCode(viewHolder: ViewHolder) {
        // Declared outside the try block so the permission callback can dismiss the popup shown
        // inside it.
        var permissionTipsPopup: PositionPopupView? = null
        //先显示权限说明弹框，弹框显示成功后再申请权限
        var exception = try {
            // If building or showing the tips popup throws, exception becomes true and no
            // permission request is made, so the scan never starts.
            permissionTipsPopup = PermissionTipsPopup.Builder(viewHolder.itemView.context)
                .setTitle(
                    viewHolder.itemView.context.getString(
                        R.string.text_permission_tip_photo_and_cache_key
                    )
                )
                .setContent(
                    viewHolder.itemView.context.getString(
                        R.string.text_permission_tip_photo_and_cache_value
                    )
                )
                .setTouchOutside(true)
                .show()
            false
        } catch (e: Throwable) {
            true
        }
        if (!exception) {
            // The cast requires the item view's context to be a FragmentActivity. PermissionX
            // reports the combined result of all three permissions to the lambda, which first
            // dismisses the tips popup.
            PermissionX.init(viewHolder.itemView.context as FragmentActivity)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted: Boolean, _: List<String?>?, deniedList: List<String> ->
                    permissionTipsPopup?.dismiss()
                    // The scanner starts only when every permission is granted; otherwise the
                    // denied-permissions popup lists the denied ones instead.
                    if (allGranted) {
                        // Beep is on and vibration off; album picking, the flash control and zoom
                        // are enabled; the frame covers 0.7 of the scale instead of the full
                        // screen.
                        val scanConfig = MNScanConfig.Builder()
                            .setScanColor("#22CE6B")    // 设置扫描框颜色
                            .isShowVibrate(false)       // 是否开启震动
                            .isShowBeep(true)           // 是否开启响铃
                            .isShowPhotoAlbum(true)     // 是否从相册中选取图片识别 (已支持功能，需要开启开关)
                            .isShowLightController(true)// 是否显示闪光灯
                            .setSupportZoom(true)       // 是否支持缩放（已支持功能，需要开启开关）
                            .setFullScreenScan(false)   // 是否开启全屏扫描
                            .setScanFrameSizeScale(0.7f)// 扫描框大小占比
                            .builder()
                        // The scanner reports a result code and an intent through this callback,
                        // and handleScanResult interprets them.
                        MNScanManager.startScan(
                            viewHolder.itemView.context as FragmentActivity,
                            scanConfig
                        ) { resultCode: Int, data: Intent? ->
                            handleScanResult(viewHolder, resultCode, data)
                        }
                    } else {
                        DeniedPermissionV2Popup.show(
                            viewHolder.itemView.context as FragmentActivity,
                            deniedList, false,
                            viewHolder.itemView.context.getString(
                                R.string.text_permission_tip_photo_and_cache_value
                            )
                        )
                    }
                }
        }
    }

    private fun handleScanResult(viewHolder: ViewHolder, resultCode: Int, intent: Intent?) {
        // Only resultCode 0 with a non-null intent and a non-empty first entry in the success list
        // is handled; every other outcome is silently ignored. Only the first scanned string is
        // used.
        if (intent == null) return
        if (resultCode == 0) {
            val listResult = intent.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
            if (listResult.isNullOrEmpty()) return
            val res = listResult[0]
            if (res.isNullOrEmpty()) return
            //解析短链
            CoroutineScope(Dispatchers.Main).launch {
                // The coroutine runs on the main dispatcher while the short-link resolution runs
                // on IO, so the page starts after it happen back on the main thread.
                val result = withContext(Dispatchers.IO) {
                    ShortLinkResolver.resolveAndExtract(res)
                }
                val password = result.password
                // Card binding opens here only when the resolver reports needBind and its password
                // contains DFC in any letter case, such as "abDfc1". In every other case the
                // original scanned text, not the resolved one, goes to continueHandle.
                if (result.needBind) {
                    if (!password.isNullOrEmpty()) {
                        if (password.uppercase(Locale.ROOT).contains("DFC")) {
                            StartPageUtils.startTiedCard(
                                viewHolder.b.root.context,
                                true,
                                password
                            )
                            // return@launch leaves only the coroutine and skips continueHandle.
                            return@launch
                        }
                    }
                }

                continueHandle(
                    viewHolder.b.root.context,
                    res
                )
            }
        }
    }

    /**
     * 继续处理二维码信息
     */
    fun continueHandle(context: Context, res: String) {
        //链接中带有qrcode参数的二维码
        if (res.contains("https://") && res.contains("qrcode=")) {
            // Checks run in order and the first match wins: a qrcode parameter containing DFC,
            // then text starting with DFC, then the city box host, then any http, https or ftp
            // URL. Anything left is shown as a toast.
            val parser = UrlQuerySanitizer()
            // Without this flag the sanitizer drops parameters that have no registered sanitizer,
            // so getValue would not return qrcode.
            parser.allowUnregisteredParamaters = true
            parser.parseUrl(res)
            val password = parser.getValue("qrcode")
            if (!password.isNullOrEmpty()) {
                // A qrcode value without DFC does not stop the routing; the text goes on to the
                // later checks.
                if (password.uppercase(Locale.ROOT).contains("DFC")) {
                    StartPageUtils.startTiedCard(context, true, password)
                    return
                }
            }
        }
        // Matches a DFC prefix in any letter case. For example, "dfc123" opens card binding with
        // the text unchanged.
        if (res.uppercase(Locale.ROOT).startsWith("DFC")) {
            StartPageUtils.startTiedCard(context, true, res)
            return
        }
        // The scanned link is encoded with Uri.encode before it is appended as linkUrl, so its own
        // ? and & do not split the outer query. The union value comes from the current user's
        // shortDomain.
        if (res.contains("api.icitybox.cn")) {
            turnWeb(
                context as FragmentActivity,
                UrlConst.consts.CITY_BOX_URL + "?union=" + UserManager.manager.user.shortDomain + "&linkUrl=" + Uri.encode(res),
                ""
            )
            return
        }
        // Only these three schemes open a web view; plain text and any other scheme are shown as a
        // toast. Both casts require context to be a FragmentActivity.
        if (res.startsWith("http://") || res.startsWith("https://") || res.startsWith("ftp://")) {
            turnWeb(context as FragmentActivity, res, "")
        } else {
            ToastUtil.show(context as FragmentActivity, res)
        }
    }

    /**
     * 显示我的权益相关内容
     */
    private fun showMyRightsView(holder: ViewHolder, item: PersonalInfoBean) {
        //配置块都为空
        if (item.equityUrl.isNullOrEmpty() && item.pointsUrl.isNullOrEmpty()) {
            // With neither URL set, both layouts are hidden and no listeners are attached. The
            // four conditions cover every combination without overlap, so exactly one branch runs
            // per bind.
            holder.b.rlRights.visibility = View.GONE
            holder.b.llRightsTwo.visibility = View.GONE
        }

        //配置一项的情况
        //equityUrl不为空,并且pointsUrl为空的情况
        if (!item.equityUrl.isNullOrEmpty() && item.pointsUrl.isNullOrEmpty()) {
            // Only equity is configured, so its icon, name and count go into the single-entry
            // rlRights views.
            holder.b.rlRights.visibility = View.VISIBLE
            holder.b.llRightsTwo.visibility = View.GONE

            if (!item.equityIcon.isNullOrEmpty()) {
                Glide.with(holder.b.ivRightsIcon).load(item.equityIcon).into(holder.b.ivRightsIcon)
            }
            if (!item.equityName.isNullOrEmpty()) {
                holder.b.tvMyRights.text = item.equityName
            }
            if (!item.equityNumber.isNullOrEmpty()) {
                // For example, an equityNumber of "5" shows "Total 5" in English and the Chinese
                // counted form otherwise; an empty number hides the count view.
                holder.b.tvRightsNum.text = if (LanguageUtil.isEN()) {
                    "Total ${item.equityNumber}"
                } else {
                    "共${item.equityNumber}项"
                }
                holder.b.tvRightsNum.visibility = View.VISIBLE
            } else {
                holder.b.tvRightsNum.visibility = View.GONE
            }
            holder.b.rlRights.setOnClickListener {
                // The URL is read from the item when tapped and opened with the partial-loading
                // style.
                turnWeb(holder.b.rlRights.context, item.equityUrl, "", LoadingDelegate.typePartLoading)
            }
        }

        //equityUrl为空,并且pointsUrl不是空的情况
        if (item.equityUrl.isNullOrEmpty() && !item.pointsUrl.isNullOrEmpty()) {
            // The same single-entry views are reused for points. Unlike equity, pointsNumber is
            // shown as given, without the "Total" wrapper.
            holder.b.rlRights.visibility = View.VISIBLE
            holder.b.llRightsTwo.visibility = View.GONE

            if (!item.pointsIcon.isNullOrEmpty()) {
                Glide.with(holder.b.ivRightsIcon).load(item.pointsIcon).into(holder.b.ivRightsIcon)
            }
            if (!item.pointsName.isNullOrEmpty()) {
                holder.b.tvMyRights.text = item.pointsName
            }
            if (!item.pointsNumber.isNullOrEmpty()) {
                holder.b.tvRightsNum.text = item.pointsNumber
                holder.b.tvRightsNum.visibility = View.VISIBLE
            } else {
                holder.b.tvRightsNum.visibility = View.GONE
            }
            holder.b.rlRights.setOnClickListener {
                turnWeb(holder.b.rlRights.context, item.pointsUrl, "", LoadingDelegate.typePartLoading)
            }
        }


        //配置两项都有的情况
        if (!item.equityUrl.isNullOrEmpty() && !item.pointsUrl.isNullOrEmpty()) {
            // Both URLs are set, so the single layout is hidden and the two-column layout shows
            // equity on the left and points on the right, each opening its own URL.
            holder.b.rlRights.visibility = View.GONE
            holder.b.llRightsTwo.visibility = View.VISIBLE

            //equityUrl左边的布局
            if (!item.equityIcon.isNullOrEmpty()) {
                Glide.with(holder.b.ivRightsLeftIcon).load(item.equityIcon).into(holder.b.ivRightsLeftIcon)
            }
            if (!item.equityName.isNullOrEmpty()) {
                holder.b.tvMyRightsLeftTitle.text = item.equityName
            }
            if (!item.equityNumber.isNullOrEmpty()) {
                holder.b.tvMyRightsLeftSubTitle.text = if (LanguageUtil.isEN()) {
                    "Total ${item.equityNumber}"
                } else {
                    "共${item.equityNumber}项"
                }
                holder.b.tvMyRightsLeftSubTitle.visibility = View.VISIBLE
            } else {
                holder.b.tvMyRightsLeftSubTitle.visibility = View.GONE
            }
            holder.b.rlRightsLeft.setOnClickListener {
                turnWeb(holder.b.rlRightsLeft.context, item.equityUrl, "", LoadingDelegate.typePartLoading)
            }

            //pointsUrl右边的布局
            if (!item.pointsIcon.isNullOrEmpty()) {
                Glide.with(holder.b.ivRightsRightIcon).load(item.pointsIcon).into(holder.b.ivRightsRightIcon)
            }
            if (!item.pointsName.isNullOrEmpty()) {
                holder.b.tvMyRightsRightTitle.text = item.pointsName
            }
            if (!item.pointsNumber.isNullOrEmpty()) {
                // As in the single points case, the right subtitle shows the raw pointsNumber.
                holder.b.tvMyRightsRightSubTitle.text = item.pointsNumber
                holder.b.tvMyRightsRightSubTitle.visibility = View.VISIBLE
            } else {
                holder.b.tvMyRightsRightSubTitle.visibility = View.GONE
            }
            holder.b.rlRightsRight.setOnClickListener {
                turnWeb(holder.b.rlRightsRight.context, item.pointsUrl, "", LoadingDelegate.typePartLoading)
            }
        }
    }

    /**
     * Opens the personal info page, then records a click on the info element of the mine page.
     */
    private fun startPersonalPage(context: Context) {
        StartPageUtils.startPersonalInfoDynamic(context)
        Tracking.elementClick(TrackingNames.Pages.mine.value, TrackingNames.Pages.mineInfo.value, "mine_module_event")
    }

    /**
     * Keeps the binding so the bind code can reach every view through b without looking views up.
     */
    class ViewHolder(val b: UcenterPersonInfoDelegateBinding) : RecyclerView.ViewHolder(b.root)
}
