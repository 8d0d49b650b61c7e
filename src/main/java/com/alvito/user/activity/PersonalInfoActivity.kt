/*
 * Shows the signed-in user's profile and lets them change the fields the server marks as editable.
 * Each resume renders the profile cached in UserManager, or fetches it through PersonalInfoVM and
 * caches it. Row taps open pickers or other screens, and picker results go through editInfo, which
 * submits a one-key map. On success, returnEditInfo patches the local model, re-caches it,
 * re-renders and posts a base_user_info event. A new avatar passes through a permission request, a
 * Matisse pick, a square UCrop crop and an upload before reaching editInfo with a headImg key.
 */
package com.alvito.user.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.usermanager.UserManager
import com.alvito.common.activity.TopBarAndLoadActivity
import com.alvito.common.ext.lifeRecycle
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.base.utils.TurnUtilsKt
import com.alvito.user.R
import com.alvito.user.popup.InfoSelectBirthdayPop
import com.alvito.user.popup.SexSelectPopup
import com.alvito.user.viewmodle.PersonalInfoVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class PersonalInfoActivity : TopBarAndLoadActivity() {

    private val viewModel: PersonalInfoVM by viewModels()
    fun getVM(): PersonalInfoVM = viewModel
    /**
     * The view model comes from the viewModels delegate above, so nothing is built here.
     */
    override fun createVM() {}

    /**
     * Null until the cache or the query supplies a profile; every edit handler and editInfo return
     * early while it is null.
     */
    var mUserModel: PersonalInfoModel? = null
    /**
     * Replaced in initData by four localized labels, so the range check in setViewData works
     * against four entries, not these five.
     */
    private var mIdCardTypeList = arrayOf("身份证", "警官证", "军官证", "港澳台证", "护照")
    /**
     * Index is the sex code minus one: code 1 reads entry 0 and code 2 reads entry 1; the sex
     * popup maps positions back the same way.
     */
    var mSexList = arrayOf("男", "女")

    override fun getLayoutId(): Int = R.layout.user_personal_info_activity

    /**
     * Only sets up labels and listeners; the profile is loaded in onResume, which runs after this.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles(resources.getString(R.string.text_personal_information))
        initData()
        initListener()
    }

    private fun initData() {
        mIdCardTypeList = arrayOf(
            resources.getString(R.string.text_id_card),
            resources.getString(R.string.text_police_officer_card),
            resources.getString(R.string.text_officer_id),
            resources.getString(R.string.hongkong_macau_taiwan_pass)
        )

        mSexList = arrayOf(
            resources.getString(R.string.text_word_male),
            resources.getString(R.string.text_word_female)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the edit screens re-reads whatever UserManager
        // holds at that moment.
        fetchData()
    }

    private fun fetchData() {
        // The cached profile wins, and the network is used only when the cache is empty.
        mUserModel = UserManager.getManager().personalInfo
        if (mUserModel == null) {
            fetchPersonalInfoData()
        } else {
            setViewData(mUserModel)
        }
    }

    private fun fetchPersonalInfoData() {
        // The JPush registration ID is the only argument to the query, and the observer is bound
        // to this activity's lifecycle.
        getVM()?.queryInfo(JPushInterface.getRegistrationID(this))?.observe(this) {
            returnPersonalInfo(it)
        }
    }

    /**
     * On success this caches the result and renders it here. A
     * null result only shows a toast.
     */
    private fun returnPersonalInfo(result: PersonalInfoModel?) {
        if (result == null) {
            ToastUtil.show(this, resources.getString(R.string.get_personal_info_failed))
            return
        }
        UserManager.getManager().setPersonalInfo(result)
        mUserModel = result
        setViewData(mUserModel)
    }

    /**
     * Empty name, birthday, department and entry values leave the view's existing text, while
     * email, mobile, ID type and card ID fall back to "-". The code only ever hides edit arrows,
     * for any flag other than 1, and never shows them again.
     */
    private fun setViewData(model: PersonalInfoModel?) {
        if (model == null) {
            return
        }
        // A default avatar shows the headWords text over a blue fill; otherwise the text is
        // cleared and Glide loads headImg when it is non-empty.
        if (model.isDefaultHeadImg) {
            if (!TextUtils.isEmpty(model.headWords)) {
                findViewById<TextView>(R.id.tv_last_name).text = model.headWords
            }
            findViewById<CircleImageView>(R.id.iv_header).setImageResource(R.color.base_text_blue)
        } else {
            findViewById<TextView>(R.id.tv_last_name).text = ""
        }

        if (!model.isDefaultHeadImg && !TextUtils.isEmpty(model.headImg)) {
            GlideUtils.loadPic(this, model.headImg, findViewById<CircleImageView>(R.id.iv_header))
        }

        // Falls back to the account when no user name is set; if both are empty the text is left
        // as it was.
        if (!TextUtils.isEmpty(model.userName)) {
            findViewById<TextView>(R.id.tv_user_name).text = model.userName
        } else {
            if (!TextUtils.isEmpty(model.account)) {
                findViewById<TextView>(R.id.tv_user_name).text = model.account
            }
        }

        // The arrow checks read mUserModel rather than model; every caller passes mUserModel
        // itself, so both refer to the same object.
        if (mUserModel == null || mUserModel!!.isEditUserName != 1) {
            findViewById<ImageView>(R.id.iv_name_arrow).visibility = View.GONE
        }

        // Example: sex 2 shows mSexList[1]; 0 or any value outside 1..2 leaves the text unchanged.
        if ((1..2).contains(model.sex)) {
            findViewById<TextView>(R.id.tv_sex).text = mSexList[model.sex - 1]
        }
        if (mUserModel == null || mUserModel!!.isEditSex != 1) {
            findViewById<ImageView>(R.id.iv_sex_arrow).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.birthday)) {
            findViewById<TextView>(R.id.tv_birthday).text = model.birthday
        }
        if (mUserModel == null || mUserModel!!.isEditBirthday != 1) {
            findViewById<ImageView>(R.id.iv_birthday_arrow).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.account)) {
            findViewById<TextView>(R.id.tv_account).text = model.account
        }

        if (!TextUtils.isEmpty(model.departmentName)) {
            findViewById<TextView>(R.id.tv_department).text = model.departmentName
        }

        if (!TextUtils.isEmpty(model.entryAt)) {
            findViewById<TextView>(R.id.tv_enter_at).text = model.entryAt
        }
        if (mUserModel == null || mUserModel!!.isEditEntryAt != 1) {
            findViewById<ImageView>(R.id.iv_enter_time_arrow).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.email)) {
            findViewById<TextView>(R.id.tv_email).text = model.email
        } else {
            findViewById<TextView>(R.id.tv_email).text = "-"
        }
        if (mUserModel == null || mUserModel!!.isEditEmail != 1) {
            findViewById<ImageView>(R.id.iv_email_arrow).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.mobile)) {
            findViewById<TextView>(R.id.tv_mobile).text = model.mobile.toString()
        } else {
            findViewById<TextView>(R.id.tv_mobile).text = "-"
        }
        if (model.isEditMobile != 1) {
            findViewById<ImageView>(R.id.iv_phone_arrow).visibility = View.GONE
        }

        // Example: idType 1 shows the first label; 0, or any value above the list size (four after
        // initData), shows "-".
        findViewById<TextView>(R.id.tv_idcard_type).text = if ((1..mIdCardTypeList.size).contains(model.idType)) {
            mIdCardTypeList[model.idType - 1]
        } else {
            "-"
        }

        if (!TextUtils.isEmpty(model.idCard)) {
            findViewById<TextView>(R.id.tv_card_id).text = model.idCard
        } else {
            findViewById<TextView>(R.id.tv_card_id).text = "-"
        }
    }

    private fun initListener() {
        // Each editable row uses the same guard: ignore the tap while no profile is loaded or
        // while its edit flag is not 1.
        findViewById<ConstraintLayout>(R.id.cl_sex).setOnClickListener {
            if (mUserModel == null) {
                return@setOnClickListener

            }

            if (mUserModel == null || mUserModel!!.isEditSex != 1) {
                return@setOnClickListener
            }

            val popup = SexSelectPopup(
                this,
                resources.getString(R.string.text_word_sex),
                mSexList.toMutableList(),
                object : SexSelectPopup.OnItemSelectCallBack {
                    override fun onSelected(position: Int) {
                        val param = HashMap<String, Any>()
                        // Converts the popup's zero-based position into the one-based sex code
                        // that setViewData reads.
                        param["sex"] = position + 1
                        editInfo(param)
                    }
                })

            XPopup.Builder(this).asCustom(popup).show()

        }

        findViewById<ConstraintLayout>(R.id.cl_birthday).setOnClickListener {
            if (mUserModel == null) {
                return@setOnClickListener
            }

            if (mUserModel == null || mUserModel!!.isEditBirthday != 1) {
                return@setOnClickListener
            }

            InfoSelectBirthdayPop.Builder(this)
                .setTitle(resources.getString(R.string.text_word_birthday))
                .setCallBack(object : InfoSelectBirthdayPop.DateSelectCallBack {
                    override fun onDateSelected(date: Date) {
                        // Formats the chosen date as year-month-day text in the default locale;
                        // the entry-date handler below sends the same format.
                        val formatter = SimpleDateFormat("yyyy-MM-dd")
                        val text = formatter.format(date)
                        val param = HashMap<String, Any>()
                        param["birthday"] = text
                        editInfo(param)
                    }

                })
                .build()
                .show()
        }

        findViewById<ConstraintLayout>(R.id.cl_enter_at).setOnClickListener {
            if (mUserModel == null) {
                return@setOnClickListener
            }

            if (mUserModel == null || mUserModel!!.isEditEntryAt != 1) {
                return@setOnClickListener
            }

            InfoSelectBirthdayPop.Builder(this)
                .setTitle(resources.getString(R.string.text_entry_time))
                .setCallBack(object : InfoSelectBirthdayPop.DateSelectCallBack {
                    override fun onDateSelected(date: Date) {
                        val formatter = SimpleDateFormat("yyyy-MM-dd")
                        val text = formatter.format(date)
                        val param = HashMap<String, Any>()
                        param["entryAt"] = text
                        editInfo(param)
                    }

                })
                .build()
                .show()
        }

        findViewById<ConstraintLayout>(R.id.cl_user_name).setOnClickListener {
            if (mUserModel == null) {
                return@setOnClickListener

            }

            if (mUserModel == null || mUserModel!!.isEditUserName != 1) {
                return@setOnClickListener
            }

            // The user-name and email rows share one route and differ only by TYPE, 0 here and 1
            // for email.
            ARouter.getInstance()
                .build("/user/editPersonalInfo")
                .withInt("TYPE", 0)
                .navigation(this)
        }

        findViewById<ConstraintLayout>(R.id.cl_email).setOnClickListener {
            if (mUserModel == null) {
                return@setOnClickListener

            }

            if (mUserModel == null || mUserModel!!.isEditEmail != 1) {
                return@setOnClickListener
            }

            ARouter.getInstance()
                .build("/user/editPersonalInfo")
                .withInt("TYPE", 1)
                .navigation(this)

        }

        // The avatar row has no edit-flag check; it only needs a loaded screen and the
        // permissions.
        findViewById<ConstraintLayout>(R.id.choose_header_layout).setOnClickListener {
            checkPermissions()
        }

        findViewById<ConstraintLayout>(R.id.phone_container).setOnClickListener {
            if (mUserModel == null) {
                return@setOnClickListener
            }

            if (mUserModel == null || mUserModel!!.isEditMobile != 1) {
                return@setOnClickListener
            }

            startActivity(Intent(this, ModifyPhoneNumberActivity::class.java))
        }
    }

    private fun checkPermissions() {
        // RxPermissions emits a single true only when all three permissions are granted; any
        // denial gives false and a long toast.
        val disposable = RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { aBoolean ->
                if (aBoolean) {
                    selectPic() // 已获取权限
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.text_please_open_permission),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        // The subscription is handed to lifeRecycle with this activity's lifecycle.
        disposable.lifeRecycle(lifecycle)
    }

    /**
     * Matched in onActivityResult to route the Matisse result to onSelectPicResult.
     */
    val SELECT_PIC_REQUEST_CODE = 1024
    private fun selectPic() {
        // Images only, one at a time, with camera capture saved through the given FileProvider
        // authority and the picker fixed to portrait.
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .capture(true)
            .countable(true)
            .captureStrategy(CaptureStrategy(true, "com.alvito.baifude.fileprovider"))
            .maxSelectable(1)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.dp_120))
            .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.8f)
            .imageEngine(GlideEngine())
            .forResult(SELECT_PIC_REQUEST_CODE)
    }

    /**
     * Shows loading, submits the map and hides loading on any reply. Only a true reply reaches
     * returnEditInfo, so false or null leaves the model and views unchanged without a message.
     */
    internal fun editInfo(param: HashMap<String, Any>) {
        if (mUserModel == null) {
            return
        }

        showLoading(false)
        val data = getVM()?.submitUserInfo(param)
        data?.observe(this) {
            showContent()
            if (it != null && it) {
                returnEditInfo(param)
            }
        }
    }

    private fun returnEditInfo(param: HashMap<String, Any>) {
        // Only the first matching key is applied; every caller here sends a map with exactly one
        // key.
        if (param.containsKey("sex")) {
            mUserModel?.sex = param["sex"] as Int
            // Besides the value, the matching edit property is set to 0.
            mUserModel?.editSex = 0
        } else if (param.containsKey("birthday")) {
            mUserModel?.birthday = param["birthday"] as String
            mUserModel?.editBirthday = 0
        } else if (param.containsKey("entryAt")) {
            mUserModel?.entryAt = param["entryAt"] as String
            mUserModel?.editEntryAt = 0
        } else if (param.containsKey("headImg")) {
            mUserModel?.headImg = param["headImg"] as String
            mUserModel?.isDefaultHeadImg = false
        }

        // Safe to force here because editInfo returned early when mUserModel was null.
        UserManager.getManager().setPersonalInfo(mUserModel!!)

        setViewData(mUserModel)

        // Posts 1 on base_user_info so other screens that observe this key can refresh their user
        // data.
        LiveEventBus
            .get("base_user_info", Int::class.java)
            .post(1)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are dropped before the request code is checked.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == SELECT_PIC_REQUEST_CODE) {
            onSelectPicResult(data)
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput yields the URI of the cropped file written in cropRawPhoto.
            uploadImage(UCrop.getOutput(data))
        }
    }

    private fun uploadImage(uri: Uri?) {
        if (uri == null) {
            return
        }

        showLoading(false)
        // Hides loading and stops when the upload gives no URL; otherwise editInfo shows loading
        // again and hides it after submitting.
        getVM()?.upImage(UriUtils.uri2File(uri))?.observe(this) {
            if (it == null || TextUtils.isEmpty(it.url)) {
                showContent()
                return@observe
            }

            val param = HashMap<String, Any>()
            // Forcing the URL here relies on the isEmpty check above having ruled out null.
            param["headImg"] = it.url!!
            editInfo(param)
        }
    }

    private fun onSelectPicResult(data: Intent) {
        val selectedPicUris: List<Uri>? = Matisse.obtainResult(data)
        if (selectedPicUris == null || selectedPicUris.isEmpty()) {
            return
        }

        // Takes the first URI, the only one possible with maxSelectable(1).
        val uri = selectedPicUris[0]
        cropRawPhoto(uri)
    }

    private fun cropRawPhoto(uri: Uri) {
        val options = UCrop.Options().apply {
            setToolbarColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.col_ffffff))
            setStatusBarColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.col_ffffff))
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(50)
            setFreeStyleCropEnabled(true)
        }

        // Each crop writes to a new file in the external cache directory, named temp plus the
        // current milliseconds; the forced access throws if that directory is unavailable.
        val destination = StringBuilder(externalCacheDir!!.absolutePath)
            .toString() + "/temp" + TimeUtils.getNowMills() + ".jpg"
        val desUri: Uri = Uri.fromFile(File(destination))
        // Crops to a 1:1 ratio, at most 200 by 200 pixels, saved as JPEG at quality 50; the result
        // comes back to onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, desUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(200, 200)
            .withOptions(options)
            .start(this)
    }
}
