/*
 * Shows the signed-in user's profile as a list of server-supplied properties and lets the user
 * edit some of them or replace the avatar. Each onResume sends two fetch events to the view model,
 * and the replies come back as effects in renderViewEffect: one stores the profile in UserManager,
 * the other rebuilds the RecyclerView with grouped rows and an avatar header. Changing the avatar
 * runs in a fixed order: permission request, single image pick, square crop, upload, then an edit
 * event. On a successful edit the cached mUserModel is patched, saved, refetched and announced on
 * the event bus.
 */
package com.alvito.user.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.alvito.baifude.lib.matisse.MatisseStartup
import com.alvito.baifude.lib.matisse.callback.UriResultCallBack
import com.alvito.base.model.PersonalInfoDynamicModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.model.UserPropCustom
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.ucrop.UCropStartup
import com.alvito.lib.ucrop.callback.UCropCallBack
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.adapter.PersonalInfoAdapter
import com.alvito.user.databinding.UserPersonalInfoDynamicActivityBinding
import com.alvito.user.effect.PersonalInfoEffect
import com.alvito.user.effect.PersonalInfoEvent
import com.alvito.user.effect.PersonalInfoState
import com.alvito.user.viewmodle.PersonalInfoVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

/**
 * Screen driven by PersonalInfoVM: it sends PersonalInfoEvent values in and draws
 * PersonalInfoEffect values out, while the base activity switches between loading and content.
 */
class PersonalInfoDynamicActivity :
    LoadingMviActivity<PersonalInfoState, PersonalInfoEffect, PersonalInfoEvent, PersonalInfoVM, UserPersonalInfoDynamicActivityBinding>() {

    /**
     * Activity-scoped view model, so it survives configuration changes and is the one instance
     * returned by getVM.
     */
    private val viewModel: PersonalInfoVM by viewModels()
    override fun getVM(): PersonalInfoVM = viewModel

    /**
     * mBind is assigned here, and every later use of mBind relies on this having run first.
     */
    override fun initVBAndGetRootView(): View {
        mBind = UserPersonalInfoDynamicActivityBinding.inflate(layoutInflater)
        return mBind.root
    }


    /**
     * Identity document labels handed to PersonalInfoAdapter; empty until initData fills it in
     * onCreate.
     */
    private var mIdCardTypeList = arrayOf<String>()
    /**
     * Index 0 is male and index 1 is female; setItemClickListener turns a stored sex code of 1 or
     * 2 into index 0 or 1.
     */
    var mSexList = arrayOf<String>()
    /**
     * Profile snapshot from UserManager, reloaded by every fetchData; editInfo does nothing while
     * it is null, and returnEditInfo patches it after a successful edit.
     */
    var mUserModel: PersonalInfoModel? = null


    /**
     * The label arrays are filled before any list can be built, because the first fetch happens
     * later in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initListener()

    }

    /**
     * Labels come from string resources so they follow the device language; their order is the
     * order the adapter receives.
     */
    private fun initData() {
        mIdCardTypeList = arrayOf(
            resources.getString(R.string.text_id_card),
            resources.getString(R.string.text_police_officer_card),
            resources.getString(R.string.text_officer_id),
            resources.getString(R.string.hongkong_macau_taiwan_pass),
            resources.getString(R.string.text_passport),
            resources.getString(R.string.text_passport_others),
            resources.getString(R.string.permit_travelling_from_hong_kong_and_macao),
            resources.getString(R.string.permit_travelling_to_and_from_taiwan)
        )

        mSexList = arrayOf(
            resources.getString(R.string.text_word_male),
            resources.getString(R.string.text_word_female)
        )
    }


    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick {//返回
                finish()
            }.applys()
    }

    /**
     * Fetching on every resume reloads the list after returning from PersonalInfoModifyActivity,
     * so edits made there show up.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }


    /**
     * HideLoadingToast ends the loading state and shows a message, HideLoading only ends it; any
     * other effect is ignored here.
     */
    override fun renderViewEffect(eff: PersonalInfoEffect) {
        when (eff) {
            is PersonalInfoEffect.ReplyPersonInfoDynamic -> updatePersonalInfoDynamicListUI(eff.result)

            is PersonalInfoEffect.ReplyEditInfo -> returnEditInfo(eff.result, eff.params)
            is PersonalInfoEffect.ReplyPersonInfo -> {
                returnPersonalInfo(eff.result)
            }
            is PersonalInfoEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is PersonalInfoEffect.HideLoadingToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is PersonalInfoEffect.HideLoading -> {
                showContent()
            }
            else -> {}
        }

    }

    /**
     * Splits the props into visual groups of four, tagging each row's position in its group.
     * Example with 6 props: index 0 plain; 1 and 2 plain; 3 gets "down" plus an extra copy flagged
     * true; 4 gets "up"; 5 is last, (5+1)%4 = 2, so "down". A null result or an empty prop list
     * leaves the current adapter untouched.
     */
    private fun updatePersonalInfoDynamicListUI(result: PersonalInfoDynamicModel?) {
        if (result != null) {
            if (result.userProps?.isNotEmpty() == true) {
                val list = ArrayList<UserPropCustom>()
                var index = 0
                result.userProps?.forEach {
                    // Middle entries only; the first and last are handled in the else branch, so
                    // with one prop, index 0 is treated as the first entry.
                    if (index > 0 && index < result.userProps!!.size - 1) {//中间的数据，每四条一组
                        // (index + 1) % 4 == 1 marks the start of a group (index 4, 8, …), and 0
                        // marks the end (index 3, 7, …).
                        val mod = (index + 1) % 4
                        when {
                            mod == 1 -> list.add(
                                UserPropCustom(
                                    it.code,
                                    it.isEdit,
                                    it.name,
                                    it.value,
                                    false,
                                    "up"
                                )
                            )
                            mod == 0 -> {
                                list.add(
                                    UserPropCustom(
                                        it.code,
                                        it.isEdit,
                                        it.name,
                                        it.value,
                                        false,
                                        "down"
                                    )
                                )
                                // After each group end, a second copy of the same prop is added
                                // with true as the fifth argument, which separates it from the
                                // next group.
                                list.add(
                                    UserPropCustom(
                                        it.code,
                                        it.isEdit,
                                        it.name,
                                        it.value,
                                        true
                                    )
                                )
                            }
                            else -> list.add(
                                UserPropCustom(
                                    it.code,
                                    it.isEdit,
                                    it.name,
                                    it.value,
                                    false
                                )
                            )
                        }
                    } else {
                        if (index == 0)
                            list.add(
                                UserPropCustom(
                                    it.code,
                                    it.isEdit,
                                    it.name,
                                    it.value,
                                    false
                                )
                            ) else if (index == result.userProps!!.size - 1) {//最后一条数据
                            // A last entry that opens a new group on its own is tagged "all";
                            // otherwise it closes its group with "down".
                            val mod = (index + 1) % 4
                            list.add(
                                UserPropCustom(
                                    it.code,
                                    it.isEdit,
                                    it.name,
                                    it.value,
                                    false,
                                    if (mod == 1) "all" else "down"
                                )
                            )
                        }
                    }
                    index++
                }
                // A new adapter and layout manager are created for each reply, replacing the
                // previous list completely.
                val adapter = PersonalInfoAdapter(mIdCardTypeList, mSexList, list)
                mBind.rv.layoutManager = LinearLayoutManager(this)
                // Tapping anywhere on the header starts the avatar flow, beginning with the
                // permission check.
                val headerView = getHeaderView(result) {
                    checkPermissions()
                }
                //添加头部
                adapter.addHeaderView(headerView)
                adapter.setOnItemClickListener { adapter1, _, position ->
                    val item = adapter1.data[position] as UserPropCustom
                    setItemClickListener(item)
                }
                mBind.rv.adapter = adapter
            }
        }
    }

    /**
     * Opens PersonalInfoModifyActivity only for rows not flagged as headers, with isEdit == 1 and
     * a known code; other codes are ignored. The int argument picks the edit mode: 0 name, 3 sex,
     * 4 birthday, 5 entry date, 6 mobile.
     */
    private fun setItemClickListener(item: UserPropCustom) {
        if (!item.isHeader) {
            item.isEdit?.let {
                if (it == 1) {
                    when (item.code) {
                        "userName" -> {
                            PersonalInfoModifyActivity.turn(
                                this,
                                0,
                                item.value,
                                item.isEdit == 1
                            )
                        }
                        "sex" -> {
                            // Sends the label rather than the code: value "2" gives mSexList[1],
                            // while an empty value or a number outside 1..2 gives "".
                            val sexText = if (!TextUtils.isEmpty(item.value)) {
                                val sexType = item.value!!.toInt()
                                if (sexType in 1..2) {
                                    mSexList[sexType - 1]
                                } else ""
                            } else ""
                            PersonalInfoModifyActivity.turn(
                                this, 3,
                                sexText, item.isEdit == 1
                            )
                        }
                        "birthday" -> {
                            PersonalInfoModifyActivity.turn(
                                this,
                                4,
                                item.value,
                                item.isEdit == 1
                            )
                        }
                        "entryAt" -> {
                            PersonalInfoModifyActivity.turn(
                                this,
                                5,
                                item.value,
                                item.isEdit == 1
                            )
                        }
                        "mobile" -> {
                            PersonalInfoModifyActivity.turn(
                                this,
                                6,
                                item.value,
                                item.isEdit == 1
                            )
                        }

                    }
                }
            }


        }
    }

    /**
     * Inflated against mBind.rv without attaching, so it takes the list's layout params and is
     * added only by addHeaderView.
     */
    private fun getHeaderView(
        personalInfoDynamiModel: PersonalInfoDynamicModel,
        listener: View.OnClickListener,
    ): View {
        val rootView =
            layoutInflater.inflate(R.layout.user_personal_info_top_view, mBind.rv, false)
        val headerView = rootView.findViewById<CircleImageView>(R.id.iv_header)
        val tvLastName = rootView.findViewById<TextView>(R.id.tv_last_name)
        val tvAvatarTips = rootView.findViewById<TextView>(R.id.tv_avatar_tips)
        val triangleView = rootView.findViewById<ImageView>(R.id.triangleView)
        // For a default avatar, headWords is drawn over a solid color fill; when headWords is
        // empty, the text keeps the layout's value.
        if (personalInfoDynamiModel.isDefaultHeadImg) {
            if (personalInfoDynamiModel.headWords?.isNotEmpty() == true)
                tvLastName.text = personalInfoDynamiModel.headWords
            headerView.setImageResource(R.color.col_2c7dff)
        } else {
            tvLastName.text = ""
        }

        // The remote image is loaded only for a non-default avatar that has a URL, so a default
        // avatar never triggers a download.
        if (!personalInfoDynamiModel.isDefaultHeadImg && !personalInfoDynamiModel.headImg.isNullOrEmpty()) {
            GlideUtils.loadPic(this, personalInfoDynamiModel.headImg, headerView)
        }
        // The tip bubble and its pointer are shown or hidden together.
        if (personalInfoDynamiModel.isShowBubble) {
            tvAvatarTips.visibility = View.VISIBLE
            triangleView.visibility = View.VISIBLE
        } else {
            tvAvatarTips.visibility = View.GONE
            triangleView.visibility = View.GONE
        }

        rootView.setOnClickListener(listener)
        return rootView
    }


    /**
     * The cached profile is read before the requests go out, so returnEditInfo patches the latest
     * saved copy.
     */
    private fun fetchData() {
        mUserModel = UserManager.manager.getPersonalInfo()
        fetchPersonalInfoData()
    }

    /**
     * Both requests carry the JPush registration ID and are answered independently, in whatever
     * order the effects arrive.
     */
    private fun fetchPersonalInfoData() {
        getVM().process(
            PersonalInfoEvent.FetchPersonInfo(
                JPushInterface.getRegistrationID(this)
            )
        )
        getVM().process(PersonalInfoEvent.FetchPersonInfoDynamic(JPushInterface.getRegistrationID(this)))
    }

    /**
     * On failure only a toast is shown, and the previously stored profile stays in UserManager.
     */
    private fun returnPersonalInfo(result: PersonalInfoModel?) {
        if (result == null) {
            ToastUtil.show(this, resources.getString(R.string.get_personal_info_failed))
        } else {
            UserManager.manager.setPersonalInfo(result)
        }
    }

    /**
     * The permission request runs only if the explanation popup showed without throwing. The popup
     * is dismissed when the result arrives, whether or not permission was granted.
     */
    private fun checkPermissions() {
        var permissionTipsPopup: PositionPopupView? = null
        runCatching { //显示提示弹窗
            permissionTipsPopup = PermissionTipsPopup.Builder(this)
                .setTitle(getString(R.string.text_permission_tip_photo_and_cache_key))
                .setContent(getString(R.string.text_permission_tip_photo_and_cache_value))
                .setTouchOutside(true)
                .show()
        }.onSuccess {
            //申请权限
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, _, deniedList ->
                    permissionTipsPopup?.dismiss()
                    // Picking starts only when camera and both storage permissions are granted;
                    // otherwise the denied list is shown with the same explanation text.
                    if (allGranted) {
                        selectPic()
                    } else {
                        DeniedPermissionV2Popup.show(
                            this, deniedList, false, getString(
                                R.string.text_permission_tip_photo_and_cache_value
                            )
                        )
                    }
                }
        }
    }

    /**
     * Picks exactly one image with Glide thumbnails and no preview; the result goes to
     * onSelectPicResult.
     */
    private fun selectPic() {
        MatisseStartup().from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.8f)
            .showSingleMediaType(true)
            .imageEngine(GlideEngine())
            .spanCount(4)
            .showPreview(false)
            .forUriResult(object : UriResultCallBack {
                override fun onUriResult(data: List<Uri>?) {
                    onSelectPicResult(data)
                }
            })
    }

    /**
     * Shows a non-cancelable loading state before sending the edit; the unchecked cast only
     * changes the map's declared value type.
     */
    private fun editInfo(param: HashMap<String, Any?>) {
        if (mUserModel == null) {
            return
        }
        showLoading(false)
        getVM().process(PersonalInfoEvent.EditPersonInfo(param as HashMap<String, Any>))
    }

    /**
     * The when takes the first key found. Sex, birthday and entry date edits reset their edit flag
     * to 0, while avatar edits arrive as a key/value pair and clear defaultHeadImg.
     */
    private fun returnEditInfo(result: Boolean, param: HashMap<String, Any>) {
        showContent()
        if (result) {
            when {
                param.containsKey("sex") -> {
                    mUserModel?.sex = param["sex"] as Int
                    mUserModel?.editSex = 0
                }
                param.containsKey("birthday") -> {
                    mUserModel?.birthday = param["birthday"] as String
                    mUserModel?.editBirthday = 0
                }
                param.containsKey("entryAt") -> {
                    mUserModel?.entryAt = param["entryAt"] as String
                    mUserModel?.editEntryAt = 0
                }
                param["key"] == "headImg" -> {
                    mUserModel?.headImg = param["value"] as String
                    mUserModel?.defaultHeadImg = false
                }
            }
            // Saves the patched model, reloads the screen data and posts 1 on "ev_user_info" for
            // any observers of that bus key.
            UserManager.manager.setPersonalInfo(mUserModel!!)
            fetchData()
            LiveEventBus.get("ev_user_info", Int::class.java).post(1)
        }
    }

    /**
     * A null crop result is dropped before loading starts. Without a URL in the upload reply,
     * loading ends with no edit; with a URL, the edit request keeps the loading state running.
     */
    private fun uploadImage(uri: Uri?) {
        uri ?: return
        showLoading(false)
        getVM().upHeadImage(UriUtils.uri2File(uri)).observe(this) {
            if (it != null && !TextUtils.isEmpty(it.url)) {
                editInfo(HashMap<String, Any?>().also { param ->
                    param["key"] = "headImg"
                    param["value"] = it.url
                })
            } else {
                showContent()
            }
        }
    }

    /**
     * Only the first URI is used, which matches maxSelectable(1) in selectPic.
     */
    private fun onSelectPicResult(uris: List<Uri>?) {
        if (uris.isNullOrEmpty()) {
            return
        }
        cropRawPhoto(uris[0])
    }

    /**
     * Crops to a square of at most 200×200 and saves it as JPEG at quality 50. The output goes to
     * a new file in externalCacheDir named "temp" plus the current milliseconds, so separate crops
     * do not overwrite one another. The cropped URI goes straight to uploadImage.
     */
    private fun cropRawPhoto(uri: Uri?) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(this, R.color.col_ffffff))
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.col_ffffff))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(50)
        options.setFreeStyleCropEnabled(true)

        UCropStartup().from(this)
            .source(
                uri, Uri.fromFile(
                    File(
                        StringBuilder(
                            externalCacheDir!!.absolutePath
                        ).toString(), "temp" + TimeUtils.getNowMills() + ".jpg"
                    )
                )
            )
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(200, 200)
            .withOptions(options)
            .forResult(object : UCropCallBack {
                override fun onResult(uri: Uri?) {
                    uploadImage(uri)
                }

            })
    }
}
