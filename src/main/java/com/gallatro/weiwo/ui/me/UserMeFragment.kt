/*
 * Shows and edits the signed-in user's profile. After lazy load it asks for user details, using
 * the role held in the app-wide view model, and fetches the upload config. Observers fill in the
 * nickname, sex, avatar, age and constellation, and user code, and log into IM. Nickname edits go
 * through a dialog that is built once per view. Avatar edits go picture chooser, then
 * onActivityResult, then uploadImg, then updateUser. Each successful update requests the details
 * again, so the screen refreshes through the same userDetail observer. An upload only starts after
 * qiNiuConfigState has delivered the token.
 */
package com.gallatro.weiwo.ui.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnovik.http.model.QiNiuConfig
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.databinding.FragmentUserMeBinding
import com.gallatro.weiwo.ui.interest.PictureChooseUtils
import com.gallatro.weiwo.ui.model.User
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ImLoginUtil
import com.gallatro.weiwo.utils.StyleUtils
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.gallatro.weiwo.utils.qiniuUploadManager
import java.io.File

class UserMeFragment : BaseFragment<BaseViewModel, FragmentUserMeBinding>() {

    /**
     * Fragment-scoped view model; every request and result stream in this screen goes through it.
     */
    val meViewModel by viewModels<MeViewModel>()

    /**
     * Last successful user detail. It stays null until the first response, and the dialog's
     * confirm and generate buttons do nothing while it is null.
     */
    private var user: User? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Input field of the current nickname dialog, replaced whenever a dialog is built; the
     * genNickName observer writes into it.
     */
    private var txt_inputText: EditText? = null
    private var mPictureChooseUtils: PictureChooseUtils = PictureChooseUtils()
    /**
     * Filled by the qiNiuConfigState observer; uploadImg reads its image_token and does nothing
     * while it is null.
     */
    private var qiNiuConfig: QiNiuConfig? = null


    override fun layoutId(): Int = R.layout.fragment_user_me

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar is looked up in the inflated view, and the title and back handling are set
        // only when the layout has one.
        if (requireView().findViewById<RelativeLayout>(R.id.toolbar) != null) {
            init(
                requireView().findViewById<RelativeLayout>(R.id.toolbar)!!,
                requireView().findViewById<RelativeLayout>(R.id.toolbar)!!,
                "我的"
            ) {
                nav().navigateUp()
            }
        }

        initDialog()

        // Flips the client type between 1 and 0 and publishes the new isClientExpert value. It
        // then restarts MainActivity so the whole UI is rebuilt for the new type.
        mDatabind.switchRoleRl.setOnClickListener {
            if (CacheUtil.isClientExpert()) {
                CacheUtil.setClientType(0)
                mAppViewModel.changeUiByClient.value = CacheUtil.isClientExpert()

            } else {
                CacheUtil.setClientType(1)
                mAppViewModel.changeUiByClient.value = CacheUtil.isClientExpert()

            }
            val intent = Intent(activity, MainActivity::class.java);
            // CLEAR_TASK with NEW_TASK finishes the current task, this fragment included, before
            // MainActivity starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }

        mDatabind.settingsRl.setOnClickListener {
            nav().navigateAction(R.id.action_navigation_systemSetFragment)
        }

        mDatabind.headRl.setOnClickListener {
            mPictureChooseUtils.openChooseDialog(this@UserMeFragment)
        }

        mDatabind.nickNameRl.setOnClickListener {
            // alertDialog is already set because initDialog runs earlier in initView; the check
            // avoids calling show twice.
            if (!alertDialog?.isShowing!!) {

                alertDialog?.show()
            }
        }

        mDatabind.customerRl.setOnClickListener {

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog belongs to this view; initView builds a new one for the next view.
        alertDialog?.dismiss()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // Sends nothing when the app-level view model holds no user.
        reqUser()

        meViewModel.getQiNiuConfig()


    }

    override fun createObserver() {
        // On success this stores the detail in the field and merges it into the cached user
        // wrapper so CacheUtil stays in step. It then fills the views.
        meViewModel.userDetail.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess && it.data != null) {
                user = it.data
                // This local shadows the field. It is the CacheUtil wrapper, whose inner user is
                // replaced before saving.
                val user = CacheUtil.getUser()
                user?.user = it.data
                CacheUtil.setUser(user)
                mDatabind.tvNickname.text = it.data?.nickName
                val gender = it.data?.gender

                // Gender codes: 1 shows male, 2 shows female, and any other value, null included,
                // shows unknown.
                mDatabind.tvSex.text = when (gender) {
                    1 -> "男"
                    2 -> "女"
                    else -> {
                        "未知"
                    }
                }

                // The placeholder is chosen by gender, and gender!! throws if the response has no
                // gender. CenterCrop runs before RoundedCorners(200), so the crop fills the view
                // first and the corners are then rounded.
                Glide.with(requireActivity())
                    .load(it.data?.avatarUrl).placeholder(StyleUtils.defaultHead(gender!!))
                    .transform(CenterCrop(), RoundedCorners(200))
                    .into(mDatabind.ivCover)
                // For example, age 25 and constellation X render as "25岁 X".
                mDatabind.tvXinzuo.text = it.data?.age.toString() + "岁" + " " + it.data?.constellation
                // The switch row is shown only for role 2; for any other role it is hidden.
                if (it.data?.role == 2) {
                    mDatabind.tvRoleDes.text = "切换车端"
                    mDatabind.switchRoleRl.visibility = View.VISIBLE

                } else {
                    mDatabind.switchRoleRl.visibility = View.GONE
                }
                mDatabind.tvUserId.text = it.data?.ucode
                // Runs after every successful detail response, including the re-requests after
                // updates.
                ImLoginUtil.loginIM()
            }
        })
        // A generated nickname goes into the dialog input and the profile label. It is sent to the
        // server only when the user confirms.
        meViewModel.genNickName.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess && it.data != null) {
                txt_inputText?.setText(it.data?.nickName!!)
                mDatabind.tvNickname.text = it.data?.nickName!!

            }
        })

        // After a successful update the details are requested again to refresh the screen. A
        // broadcast with this action string tells other components that the user changed.
        meViewModel.updateUserState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                reqUser()
                val intent = Intent("android.intent.action.USER_UPDATE_BROADCAST_RECEIVER")
                requireContext().sendBroadcast(intent)
            }
        })

        meViewModel.qiNiuConfigState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                qiNiuConfig = it.data
            }
        })

    }

    /**
     * Builds the nickname dialog and wires its buttons to the view-model calls. It sets
     * alertDialog and txt_inputText, which the click listeners and observers use later.
     */
    private fun initDialog() {
        val builder = AlertDialog.Builder(
            requireContext(), R.style.Dialog
        )
        val view = layoutInflater.inflate(R.layout.dialog_input_nickname_view, null)
        txt_inputText = view.findViewById<EditText>(R.id.txt_input)
        val confirm = view.findViewById<Button>(R.id.btn_okay)
        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val gen = view.findViewById<TextView>(R.id.tv_Gen)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.setCanceledOnTouchOutside(true)

        // 监听点击事件
        cancel.setOnClickListener {
            alertDialog?.dismiss()
        }
        // Dismisses first, then sends only non-empty text and only once a user has loaded. The
        // nickname goes in the first argument of updateUser; uploadImg uses the fourth for the
        // avatar URL.
        confirm.setOnClickListener {
            alertDialog?.dismiss()
            if (txt_inputText?.text.toString().length > 0 && user != null) {
                meViewModel.updateUser(
                    txt_inputText?.text.toString(),
                    "",
                    "",
                    "",
                    0,
                    ""
                )
            }

        }

        // The generated name depends on the loaded user's gender.
        gen.setOnClickListener {
            if (user != null) {
                meViewModel.generateNickName(user?.gender!!)
            }
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            alertDialog?.dismiss()
        }


    }

    /**
     * Builds the same dialog as initDialog into the same fields, so calling it replaces the
     * current alertDialog and input field.
     */
    private fun initCustomerDialog() {
        val builder = AlertDialog.Builder(
            requireContext(), R.style.Dialog
        )
        val view = layoutInflater.inflate(R.layout.dialog_input_nickname_view, null)
        txt_inputText = view.findViewById<EditText>(R.id.txt_input)
        val confirm = view.findViewById<Button>(R.id.btn_okay)
        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val gen = view.findViewById<TextView>(R.id.tv_Gen)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.setCanceledOnTouchOutside(true)

        // 监听点击事件
        cancel.setOnClickListener {
            alertDialog?.dismiss()
        }
        confirm.setOnClickListener {
            alertDialog?.dismiss()
            if (txt_inputText?.text.toString().length > 0 && user != null) {
                meViewModel.updateUser(
                    txt_inputText?.text.toString(),
                    "",
                    "",
                    "",
                    0,
                    ""
                )
            }

        }

        gen.setOnClickListener {
            if (user != null) {
                meViewModel.generateNickName(user?.gender!!)
            }
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            alertDialog?.dismiss()
        }

    }

    /**
     * The role passed to getUserInfo comes from the app-wide user, not from the field filled by
     * the observer.
     */
    private fun reqUser() {
        if (mAppViewModel.user.value?.user != null) {
            val role = mAppViewModel.user.value?.user?.role
            meViewModel.getUserInfo(role!!)
        }

    }

    /**
     * Only the first selected path is uploaded; an empty selection does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectedPicturePathList = mPictureChooseUtils.getSelectedPicturePathList(data)
        if (selectedPicturePathList.isNotEmpty()) {
            val uri = Uri.fromFile(File(selectedPicturePathList[0]))
            uploadImg(uri)
        }
    }

    /**
     * Uploads the file with the config's image token and passes no key. On success it reads
     * data.img.url from the JSON response and sends it as the new avatar through updateUser.
     */
    private fun uploadImg(uri: Uri) {
        val uploadManager = qiniuUploadManager() // UploadManager() pointed by weiwo.qiniu.url
        if (qiNiuConfig != null) {
            uploadManager.put(
                uri.toFile(),
                null,
                qiNiuConfig?.image_token,
                UpCompletionHandler { key, info, response ->
                    if (info!!.isOK) {
                        Log.i("qiniu", "Upload Success")
                        // imageUrl is null when the response, or its data or img object, is
                        // missing; in that case no update is sent.
                        val imageUrl = response?.optJSONObject("data")
                            ?.optJSONObject("img")
                            ?.optString("url")


                        if (imageUrl != null) {
                            meViewModel.updateUser("", "", "", imageUrl, 0, "")

                        }
                    } else {
                        Log.i("qiniu", "Upload Fail")
                    }
                    // Logs the key, upload info and response whether the upload succeeded or
                    // failed.
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                }, null
            )
        }
    }

    /**
     * Holds click handlers that navigate from this fragment; being an inner class gives them
     * access to the fragment's nav().
     */
    inner class ProxyClick {

        fun updateNickName() {
            nav().navigateAction(R.id.action_navigation_order_list)

        }

        fun updateXinzuo() {

        }

        fun settings() {
            nav().navigateAction(R.id.action_navigation_settingFragment)
        }

    }


}
