/*
 * Lets the user edit their profile: nickname, interest labels, introduction and avatar. The first
 * load runs through the LoadService that wraps the content area. The user detail from
 * WellViewModel then fills the views and rebuilds the label chips in the flex layout, with an add
 * icon kept as its last child. The nickname and label dialogs are built once in initView and
 * reused. A picked avatar is previewed locally and uploaded to Qiniu with the token fetched in
 * lazyLoadData. Saving collects the shown texts, the chip tags and uploadUrl for
 * MeViewModel.updateUser, whose result produces a toast and, on success, a broadcast.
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
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentEditUserBinding
import com.gallatro.weiwo.ui.interest.PictureChooseUtils
import com.gallatro.weiwo.ui.model.User
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.ui.well.WellViewModel
import com.gallatro.weiwo.utils.ImLoginUtil
import com.gallatro.weiwo.utils.StyleUtils
import com.gallatro.weiwo.utils.ToastUtil
import com.kingja.loadsir.core.LoadService
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.gallatro.weiwo.utils.qiniuUploadManager

import java.io.File

class EditUserFragment : BaseFragment<MeViewModel, FragmentEditUserBinding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment; every request
     * and observer here goes through these two fields.
     */
    val meViewModel: MeViewModel by viewModels()
    val wellViewModel: WellViewModel by viewModels()
    private lateinit var loadsir: LoadService<Any>
    /**
     * Set in initView; getLong yields 0 when the key is absent, and the value is null only when
     * there are no arguments, in which case each uid!! throws.
     */
    private var uid: Long? = 0

    private var alertDialog: AlertDialog? = null
    private var labelAlertDialog: AlertDialog? = null
    /**
     * Input fields of the two dialogs, kept so the click handlers and the generated-nickname
     * observer can read or set them.
     */
    private var txt_inputText: EditText? = null
    private var txt_labelInputText: EditText? = null
    /**
     * Set only by a successful qiNiuConfigState result; uploadImg takes image_token from it.
     */
    private var qiNiuConfig: QiNiuConfig? = null
    private var user: User? = null
    /**
     * Last successfully loaded user detail; its gender drives avatar placeholders and nickname
     * generation, and the nickname dialog applies input only once this is set.
     */
    private var userInfo: UserInfo? = null
    private var mPictureChooseUtils = PictureChooseUtils()
    //上传七牛云地址
    private var uploadUrl: String? = ""

    /**
     * Wires the toolbar, load state and click handlers; the dialogs are created here once, so
     * later handlers only show or dismiss them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        uid = arguments?.getLong("uid")
        //初始化页面标题
        requireView().findViewById<RelativeLayout?>(R.id.toolbar)
            ?.init(requireView().findViewById<RelativeLayout>(R.id.toolbar), "编辑资料") {
                nav().navigateUp()
            }
        // The retry lambda refers to loadsir, which this same statement assigns; it runs only on a
        // later click, by which time the field is set.
        loadsir = mDatabind.contentRl.loadServiceInit {
            //点击重试时触发的操作
            loadsir.showLoading()
            wellViewModel.getTeacherInfo(uid!!)
        }

        initDialog()
        initLabelDialog()
        // The toolbar's save text is made visible and serves as the submit action for every edited
        // field at once.
        requireView().findViewById<RelativeLayout?>(R.id.toolbar)
            ?.findViewById<TextView?>(R.id.tv_save)?.visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout?>(R.id.toolbar)
            ?.findViewById<TextView?>(R.id.tv_save)?.setOnClickListener {
                //保存接口调用
                var nickname: String = mDatabind.tvNickname.text.toString()
                if (nickname == "暂未填写") nickname = "" // the no-nickname placeholder is not saved as a nickname
                val content = mDatabind.tvContent.text.toString()
                var interest = ""

                //用户标签
                for (i in 0 until mDatabind.flexLabel.childCount - 1) {
                    val view = mDatabind.flexLabel.getChildAt(i)
                    if (view.tag != null) {
                        interest += (view.tag.toString() + ",")
                    }
                }

                if (interest.isNotEmpty()) {
                    interest = interest.substring(0, interest.lastIndexOf(","))
                }

                // The avatar argument is uploadUrl, which stays empty unless an upload succeeded
                // during this visit; the last two arguments are fixed at 0 and an empty string.
                meViewModel.updateUser(nickname, interest, content, uploadUrl!!, 0, "")
            }

        // alertDialog is created in initDialog, which has already run, so the isShowing!! check
        // does not hit null here.
        mDatabind.nickNameRl.setOnClickListener {
            if (!alertDialog?.isShowing!!) {
                alertDialog?.show()
            }
        }

        mDatabind.avatarRL.setOnClickListener {
            mPictureChooseUtils.openChooseDialog(this);
        }

    }

    /**
     * Starts the first load: user detail for uid plus the Qiniu config, whose token must arrive
     * before an avatar can be uploaded.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        reqUser()
        meViewModel.getQiNiuConfig()
    }

    private fun reqUser() {
        loadsir.showLoading()
        wellViewModel.getTeacherInfo(uid!!)
    }

    override fun createObserver() {
        // On success with data the label area is rebuilt from scratch: removeAllViews drops old
        // chips and the add icon before new ones are inflated, so a retry does not duplicate them.
        wellViewModel.userDetailState.observe(viewLifecycleOwner, {
            if (it.isSuccess) {
                if (it.data != null) {
                    userInfo = it.data
                    loadsir.showSuccess()
                    // The recommend field holds comma-separated labels; empty ones (an empty string
                    // splits into one) get no chip.
                    val list = it.data?.recommend?.split(",")?.filter { it.isNotEmpty() }?.toMutableList()
                    mDatabind.flexLabel.removeAllViews()
                    // Each label becomes a chip tagged with its text; its delete button removes
                    // only that view, and the change reaches the server only on the next save.
                    list!!.forEachIndexed { index, _ ->
                        val view = View.inflate(
                            requireContext(),
                            R.layout.layout_edituser_view,
                            null
                        )
                        view.tag = list[index]
                        view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                            mDatabind.flexLabel.removeView(view)
                            mDatabind.flexLabel.requestLayout()
                        }
                        view.findViewById<TextView>(R.id.tv_lable).text = list[index]
                        mDatabind.flexLabel.addView(view)
                    }
                    // The add icon is appended after all chips, which keeps it last for
                    // addLabelView's insert index and for the save loop.
                    val view =
                        View.inflate(requireContext(), R.layout.layout_label_addicon, null)
                    view.setOnClickListener {
                        if (!alertDialog?.isShowing!!) {
                            labelAlertDialog?.show()
                        }
                    }
                    mDatabind.flexLabel.addView(view)
                    mDatabind.tvContent.setText(it.data?.introduction)
                    // An empty nickname shows the placeholder that the save handler turns back
                    // into an empty string.
                    mDatabind.tvNickname.text =
                        if (it.data?.nickName!!.isNotEmpty()) it.data?.nickName else "暂未填写"
                    val gender = it.data?.gender
                    // Gender code 1 shows male, 2 female and anything else unknown; the same
                    // gender also picks the default avatar placeholder.
                    mDatabind.tvSex.text = when (gender) {
                        1 -> "男"
                        2 -> "女"
                        else -> "未知"
                    }
                    mDatabind.tvXinzuo.text = "${it.data?.age}岁 ${it.data?.constellation}"

                    Glide.with(requireActivity())
                        .load(it.data?.avatarUrl)
                        .placeholder(StyleUtils.defaultHead(it.data?.gender!!))
                        .transform(CenterCrop(), RoundedCorners(200))
                        .into(mDatabind.tvUserlogo)

                    mDatabind.tvUserId.text = it.data?.ucode

                    // The IM login is triggered after each successful user detail load, including
                    // loads started by retry.
                    ImLoginUtil.loginIM()
                } else {
                    loadsir.showError("加载数据失败")
                }
            } else {
                loadsir.showError("加载数据失败")
            }
        })

        // A generated nickname fills both the dialog input and the shown nickname, so saving sends
        // it even if the dialog is never confirmed.
        meViewModel.genNickName.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess && it.data != null) {
                txt_inputText?.setText(it.data?.nickName!!)
                mDatabind.tvNickname.text = it.data?.nickName!!
            }
        })

        // Success shows a toast and sends an implicit broadcast with this custom action; failure
        // only shows a toast and leaves the edited values on screen.
        meViewModel.updateUserState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                ToastUtil.showToast(requireContext(), "编辑资料完成!")
                requireContext().sendBroadcast(
                    Intent(
                        "android.intent.action.USER_UPDATE_BROADCAST_RECEIVER"
                    )
                )
            } else {
                ToastUtil.showToast(requireContext(), "编辑资料失败!")
            }
        })

        meViewModel.qiNiuConfigState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                qiNiuConfig = it.data
            }
        })
    }


    /**
     * Builds the nickname dialog; confirming copies non-empty input into tvNickname only once the
     * user detail has loaded, and nothing is sent until the toolbar save.
     */
    private fun initDialog() {

        val builderSingle: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), R.style.Dialog)
        val view = layoutInflater.inflate(R.layout.dialog_input_nickname_view, null)
        txt_inputText = view.findViewById(R.id.txt_input)
        val btn_cancel = view.findViewById<Button>(R.id.btn_cancel)
        val btn_okay = view.findViewById<Button>(R.id.btn_okay)
        val tv_gen = view.findViewById<TextView>(R.id.tv_Gen)
        builderSingle.setView(view)
        alertDialog = builderSingle.create()
        alertDialog?.setCanceledOnTouchOutside(true) //设置在点击Dialog外是否可以取消Dialog
        btn_cancel.setOnClickListener {
            alertDialog?.dismiss()
        }
        btn_okay.setOnClickListener {
            alertDialog?.dismiss()
            if (txt_inputText?.text.toString().isNotEmpty() && userInfo != null) {
                mDatabind.tvNickname.text = txt_inputText?.text.toString()
            }
        }

        // The generate button is hidden, so its listener below runs only if the view is made
        // visible again.
        tv_gen.visibility = View.GONE

        tv_gen.setOnClickListener {
            if (userInfo != null) {
                meViewModel.generateNickName(userInfo?.gender!!)
            }
        }

        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * Builds the label dialog; confirming with non-empty text adds a chip through addLabelView,
     * and the same label can be added more than once.
     */
    private fun initLabelDialog() {

        val builderSingle: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), R.style.Dialog)

        val view = layoutInflater.inflate(R.layout.dialog_input_lable_view, null)
        txt_labelInputText = view.findViewById(R.id.txt_input)
        val btn_cancel = view.findViewById<Button>(R.id.btn_cancel)
        val btn_okay = view.findViewById<Button>(R.id.btn_okay)
        builderSingle.setView(view)
        labelAlertDialog = builderSingle.create()
        labelAlertDialog?.setCanceledOnTouchOutside(true) //设置在点击Dialog外是否可以取消Dialog
        btn_cancel.setOnClickListener {
            labelAlertDialog?.dismiss()
        }
        btn_okay.setOnClickListener {
            labelAlertDialog?.dismiss()
            if (txt_labelInputText?.text.toString().isNotEmpty()) {
                addLabelView(txt_labelInputText?.text.toString())
            }
        }

        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            labelAlertDialog?.dismiss()
        }
    }

    /**
     * Builds a chip like those made in createObserver, with the label as its tag and a delete
     * button that removes it.
     */
    private fun addLabelView(label: String) {
        val view =
            View.inflate(requireContext(), R.layout.layout_edituser_view, null)
        view.tag = label
        view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            mDatabind.flexLabel.removeView(view)
            mDatabind.flexLabel.requestLayout()
        }
        val tv_label = view.findViewById<TextView>(R.id.tv_lable)
        tv_label.text = label
        // The index childCount - 1 puts the chip just before the add icon: with chips A, B and the
        // icon there are 3 children, so the new chip goes to index 2 and the icon moves to 3.
        mDatabind.flexLabel.addView(
            view,
            mDatabind.flexLabel.childCount - 1
        )
    }

    /**
     * Every activity result is passed to PictureChooseUtils without checking requestCode or
     * resultCode; only the first selected path is used, previewed at once and then uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val pictureList: List<String> = mPictureChooseUtils.getSelectedPicturePathList(data)
        if (pictureList.isNotEmpty()) {
            val uri = Uri.fromFile(File(pictureList[0]))
            Glide.with(requireActivity())
                .load(uri)
                .placeholder(StyleUtils.defaultHead(userInfo?.gender!!))
                .transform(CenterCrop(), RoundedCorners(200))
                .into(mDatabind.tvUserlogo)
            // The preview above is local only; the server-side avatar changes only if this upload
            // succeeds and the user saves afterwards.
            uploadImg(uri)
        }
    }

    /**
     * Uploads the picked file through Qiniu and, on success, stores the returned address in
     * uploadUrl and reloads the avatar from it.
     */
    private fun uploadImg(uri: Uri) {
        val uploadManager = qiniuUploadManager() // UploadManager() pointed by weiwo.qiniu.url
        // Until the config request started in lazyLoadData returns, no token exists and a chosen
        // picture is only shown locally, never uploaded; a toast says so.
        if (qiNiuConfig != null) {
            uploadManager.put(
                uri.toFile(),
                null,
                qiNiuConfig?.image_token,
                UpCompletionHandler { key, info, response ->
                    /**
                     * 参数key : 文件名
                     * 参数info : 详细的上传信息
                     * 参数response : 成功的json数据
                     */
                    if (info!!.isOK) {
                        Log.i("qiniu", "Upload Success")
                        // The uploaded image address is read from data.img.url in the response
                        // body. If any level is missing, uploadUrl becomes empty, as if unchanged.
                        val imgJSONObject =
                            response?.optJSONObject("data")?.optJSONObject("img")
                        uploadUrl = imgJSONObject?.optString("url").orEmpty()
                        // The screen may have been left while the upload ran.
                        if (view != null) Glide.with(requireActivity())
                            .load(uploadUrl)
                            .placeholder(StyleUtils.defaultHead(userInfo?.gender!!))
                            .transform(CenterCrop(), RoundedCorners(200))
                            .into(mDatabind.tvUserlogo)
                    } else {
                        // A failed upload leaves uploadUrl as it was, so a later save sends the
                        // last successful address or an empty one.
                        Log.i("qiniu", "Upload Fail")
                    }
                    // Runs on every completion, success or failure, and logs the key, the upload
                    // info and the raw response.
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                },
                null
            )
        } else {
            // Reached when the config has not arrived; the local preview stays on screen but
            // uploadUrl is unchanged.
            ToastUtil.showToast(requireContext(), "头像上传失败")
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_edit_user
    }
}
