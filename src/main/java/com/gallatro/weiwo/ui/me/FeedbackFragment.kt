/*
 * Lets the user write feedback, attach images uploaded to Qiniu storage, and submit both through
 * settingsViewModel. initView seeds dataList with one type-0 entry and shows it in a four-column
 * grid adapter. A picked image comes back through onActivityResult, and uploadImg sends it with
 * the token in qiNiuConfig, which lazyLoadData requests and createObserver stores. Each successful
 * upload prepends a type-1 entry holding the returned URL. The save button joins the type-1 URLs
 * and sends them with the text, and the feedback observer leaves the screen on success.
 */
package com.gallatro.weiwo.ui.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnovik.http.model.QiNiuConfig
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.databinding.FragmentFeedbackBinding
import com.gallatro.weiwo.ui.interest.PictureChooseUtils
import com.gallatro.weiwo.utils.ToastUtil
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.gallatro.weiwo.utils.qiniuUploadManager
import java.io.File

class FeedbackFragment : BaseFragment<BaseViewModel, FragmentFeedbackBinding>() {

    private var mFeedImageListAdapter: FeedImageListAdapter? = null
    /**
     * Stays null until a successful config response arrives, and while it is null uploadImg
     * uploads nothing.
     */
    private var qiNiuConfig: QiNiuConfig? = null
    private var mPictureChooseUtils = PictureChooseUtils()
    val settingsViewModel: SettingsViewModel by viewModels()
    val meViewModel: MeViewModel by viewModels()
    /**
     * Rebuilt from empty on every save click and briefly holds a trailing comma.
     */
    private var uploadUrl: String = ""
    /**
     * Shared with the adapter through setData, so every change here must be followed by another
     * setData call to show up.
     */
    var dataList: MutableList<FeedViewType> = ArrayList()
    override fun layoutId(): Int = R.layout.fragment_feedback

    override fun initView(savedInstanceState: Bundle?) {
        mFeedImageListAdapter = FeedImageListAdapter(requireActivity(), this, mPictureChooseUtils)
        dataList.add(
            FeedViewType(
                type = 0,
                url = null,
            )
        )
        mFeedImageListAdapter?.setData(dataList)
        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.init(
            requireView().findViewById<RelativeLayout>(R.id.toolbar),
            "帮助与反馈"
        ) {
            nav().navigateUp()
        }
        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.findViewById<TextView>(R.id.tv_save)
            ?.visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.findViewById<TextView>(R.id.tv_save)
            ?.setOnClickListener {
                var content = mDatabind.tvContent.text.toString()
                if (content.isNotEmpty()) {
                    // Collect the uploaded image URLs, comma separated
                    uploadUrl = ""
                    // Reads the adapter's list, and only type-1 entries count, so the seeded
                    // type-0 entry never adds a URL.
                    mFeedImageListAdapter?.dataList?.forEach {
                        if (it.type == 1) {
                            uploadUrl += it.url + ","
                        }
                    }
                    var imageUrls: String
                    if (uploadUrl.isNotEmpty()) {
                        // Drops the trailing comma: "a,b," has its last comma at index 3, so
                        // substring(0, 3) gives "a,b".
                        imageUrls = uploadUrl.substring(0, uploadUrl.lastIndexOf(","))
                    } else {
                        imageUrls = ""
                    }
                    // With no uploaded images the second argument is an empty string.
                    settingsViewModel.feedback(content, imageUrls)
                } else {
                    ToastUtil.showToast(requireContext(), "请输入反馈内容")
                }

            }
        requireView().findViewById<RecyclerView>(R.id.sayHiCardRv)?.layoutManager =
            GridLayoutManager(requireContext(), 4)
        requireView().findViewById<RecyclerView>(R.id.sayHiCardRv)?.adapter =
            mFeedImageListAdapter
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The upload token is fetched here, so an image picked before this response succeeds is
        // dropped.
        meViewModel.getQiNiuConfig()
    }

    override fun createObserver() {
        settingsViewModel.feedBackState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                ToastUtil.showToast(requireContext(), "意见反馈成功")
                nav().navigateUp()
            } else {
                ToastUtil.showToast(requireContext(), it.errorMsg)
            }
        })
        meViewModel.qiNiuConfigState.observe(
            viewLifecycleOwner, Observer {
                if (it.isSuccess) {
                    // A failed response leaves the earlier value, null on first load.
                    qiNiuConfig = it.data
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected path is uploaded; any other picks are ignored, and the result is
        // not filtered by requestCode or resultCode.
        val selectedPicturePathList: List<String> =
            mPictureChooseUtils.getSelectedPicturePathList(data)
        if (selectedPicturePathList.isNotEmpty()) {
            val uri: Uri = Uri.fromFile(File(selectedPicturePathList[0]))
            uploadImg(uri)
        }
    }

    private fun uploadImg(uri: Uri) {
        val manager = qiniuUploadManager() // UploadManager() pointed by weiwo.qiniu.url
        if (qiNiuConfig != null) {
            // The null key leaves the stored name to the service, and the URL is read from the
            // response body instead.
            manager.put(
                uri.toFile(),
                null,
                qiNiuConfig?.image_token,
                UpCompletionHandler { key, info, response ->
                    if (info?.isOK!!) {
                        Log.i("qiniu", "Upload Success");
                        // Inserting at index 0 shows the newest image first and keeps the type-0
                        // entry at the end. An answer without data.img adds no image.
                        dataList.add(
                            0,
                            FeedViewType(
                                type = 1,
                                url = response?.optJSONObject("data")?.optJSONObject("img")?.optString(
                                    "url"
                                ) ?: return@UpCompletionHandler,
                            )
                        )
                        mFeedImageListAdapter?.setData(dataList)
                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    // Logs key, info and response for every outcome, failures included, but not
                    // when an OK response lacks data.img.
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response");
                },
                null
            );
        }
    }
}
