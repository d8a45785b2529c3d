/*
 * Lets the user write a topic post with text and up to a capped number of uploaded pictures, then
 * publishes it through TopicViewModel. initView asks for the upload config, reads the theme id,
 * class name and class type from the intent, and closes the screen if the id or name is missing.
 * Chosen pictures come back in onActivityResult and each path goes to uploadImg, whose completion
 * callback adds an UploadImageModel with the server image id to picList and refreshes the list.
 * The send button joins those ids with commas for publishTopic, and the publish observer closes
 * the screen on success.
 */
package com.gallatro.weiwo.ui.interest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.net.toFile
import androidx.recyclerview.widget.GridLayoutManager
import com.ixnovik.http.model.QiNiuConfig
import com.ixnovik.http.model.UploadImageModel
import com.ixnovik.http.utils.StatusBarUtil
import com.gallatro.weiwo.AppConfig
import com.gallatro.weiwo.MainViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.databinding.FragmentWriteTopicBinding
import com.gallatro.weiwo.utils.ToastUtil
import com.gallatro.weiwo.utils.qiniuUploadManager
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import me.jingbin.library.decoration.GridSpaceItemDecoration
import org.json.JSONObject
import java.io.File

class WriteTopicActivity : BaseActivity<MainViewModel, FragmentWriteTopicBinding>(){

    /**
     * Separate from the base class's MainViewModel; it runs the config fetch and the publish call,
     * and createObserver watches its state LiveData.
     */
    private val topicViewModel by viewModels<TopicViewModel>()
    private var mPictureChooseUtils: PictureChooseUtils = PictureChooseUtils()
    /**
     * Only successful upload callbacks fill this list, so every entry has come back from the
     * server; picAdapter is handed this same list after each add.
     */
    private var picList: ArrayList<UploadImageModel> = ArrayList()
    private var picAdapter: TopicPicAdapter? = null
    /**
     * Stays null until qiNiuConfigState reports success; while it is null, uploadImg does nothing,
     * so pictures chosen before then are not uploaded.
     */
    private var qiNiuConfig: QiNiuConfig? = null
    private var topicThemeId: String? = null
    private var topicClassName: String? = null
    /**
     * getIntExtra falls back to 0 when the caller passes no type.
     */
    private var topicClassType: Int? = 0
    override fun layoutId(): Int {
        return R.layout.fragment_write_topic
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setLightMode(this)
        // Sent before anything else so the upload token can arrive while the user is still typing;
        // the result is delivered through the observer in createObserver.
        topicViewModel.getQiNiuConfig()

        topicClassName = intent.getStringExtra("topicClassName")
        topicClassType = intent.getIntExtra("topicClassType",0)
        topicThemeId = intent.getStringExtra("topicThemeId")
        // The theme id is required by publishTopic and the class name fills tvTopiClass, so
        // without either the screen closes at once and none of the listeners below are set.
        if (topicThemeId.isNullOrEmpty() || topicClassName.isNullOrEmpty()) {
            onBackPressed()
            return
        }

        mDatabind.ivClose.setOnClickListener {
            onBackPressed()
        }

        picAdapter = TopicPicAdapter(this, true)
        mDatabind.rvWritePic.adapter = picAdapter
        mDatabind.rvWritePic.layoutManager = GridLayoutManager(this, 1)
        mDatabind.rvWritePic.addItemDecoration(GridSpaceItemDecoration(20))

        mDatabind.ivWriteTopicPic.setOnClickListener {
            // picList only grows when an upload finishes, so pictures that are still uploading are
            // not counted against the limit.
            if (picList.size >= PictureChooseUtils.MAX_PICTURE_SELECT_NUMBER){ // at most two pictures
                ToastUtil.showToast(this, "亲，最多上传2张图片！")
            }else{
                mPictureChooseUtils.openChooseDialog(this)
            }
        }

        mDatabind.tvTopiClass.text = topicClassName

        mDatabind.tvSendTopic.setOnClickListener {

            val contentStr = mDatabind.tvInput.text.toString()
            // initView returns early when the id is null or empty, so this is true whenever the
            // button can be tapped.
            val isCanPublish: Boolean = topicThemeId?.isNotEmpty()!!

            if (isCanPublish) {

                // A post needs text, at least one uploaded picture, or both; with neither, the tap
                // does nothing.
                if (picList.isNotEmpty() || contentStr.isNotEmpty()) {
                    var picIds = ""
                    // Builds a trailing-comma list and skips entries without an id; ids "a" and
                    // "b" give "a,b,", which the substring below trims to "a,b".
                    picList.forEach {
                        val imageId = it.imageId
                        if (!imageId.isNullOrEmpty()) {
                            picIds = "${picIds}${imageId},"
                        }
                    }

                    // When no picture has an id, the else branch publishes text only, with empty
                    // pictureIds.
                    if (picIds.isNotEmpty() && picIds.lastIndexOf(",") > -1) {
                        if (picList.size<=PictureChooseUtils.MAX_PICTURE_SELECT_NUMBER) {
                            picIds = picIds.substring(0, picIds.lastIndexOf(","))

                            topicViewModel.publishTopic(
                                content_txt = contentStr,
                                content_type = topicClassType!!,
                                themeId = topicThemeId!!,
                                pictureIds = picIds
                            )
                        }else{
                            ToastUtil.showToast(this, "最多上传2张图片,请检查！")
                        }
                    } else {

                        topicViewModel.publishTopic(
                            content_txt = contentStr,
                            content_type = topicClassType!!,
                            themeId = topicThemeId!!,
                            pictureIds = ""
                        )
                    }
                }
            }
        }
        mDatabind.tvInput.requestFocus()
        mDatabind.tvInput.showSoftInputOnFocus = true
        TopicUtils.showKeyboard(mDatabind.tvInput)
    }

    override fun createObserver() {
        super.createObserver()
        topicViewModel.qiNiuConfigState.observe(this) {
            when {
                it.isSuccess -> {
                    qiNiuConfig = it.data
                }
            }
        }
        topicViewModel.publicTopicState.observe(this){
            when{
                // A successful publish leaves the screen through onBackPressed, which also hides
                // the keyboard.
                it.isSuccess->{
                    onBackPressed()
                }
            }
        }
    }

    //相册以及拍照回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every request and result code; whether data holds any paths is left to
        // PictureChooseUtils.
        val selectedPicturePathList = mPictureChooseUtils.getSelectedPicturePathList(data)
        if (selectedPicturePathList.isNotEmpty()) {
            // For CHOOSE_PHOTO_1 only the first path is uploaded; for any other code every
            // returned path is uploaded.
            if (requestCode == AppConfig.CHOOSE_PHOTO_1) {
                uploadImg(selectedPicturePathList.get(0),0)
            }else{
                var i=0
                for (s in selectedPicturePathList){
                    uploadImg(s,i)
                    i++
                }
            }

            // Uploads finish asynchronously, so this shows picList as it is now; new pictures
            // appear when each upload callback calls setData.
            picAdapter?.setData(picList)
        }


        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun uploadImg(url: String, i: Int) {
        val uri: Uri? = Uri.fromFile(File(url))
        val uploadManager = qiniuUploadManager() // UploadManager() pointed by weiwo.qiniu.url
        qiNiuConfig?.let {
            // Sends the file with a null key and the image token from the config; the handler runs
            // when the upload finishes.
            uploadManager.put(uri!!.toFile(), null, it.image_token, UpCompletionHandler{ key: String?, info: ResponseInfo?, response: JSONObject? ->
                var ret = ""
                var imgId = ""
                if (info?.isOK!!) {
                    Log.i("qiniu", "Upload Success")
                    // Reads the response as data.img.url and data.img.id.
                    ret = response?.optJSONObject("data")?.optJSONObject("img")?.optString("url")!!
                    imgId = response.optJSONObject("data")?.optJSONObject("img")?.optString("id")!!
                    val imageModel = UploadImageModel()
                    imageModel.localUrl = url
                    imageModel.netUrl = ret
                    imageModel.imageId = imgId
                    // Entries are added in the order uploads complete, which may differ from the
                    // order the pictures were chosen.
                    picList.add(imageModel)
                    picAdapter?.setData(picList)
                }else {
                    Log.i("qiniu", "Upload Fail")
                }
                Log.i("qiniu", "$key,\r\n $info,\r\n $response")
            },null)
        }
    }

    override fun onBackPressed() {
        // Closes the keyboard that initView opened before the screen goes away.
        TopicUtils.hideKeyboard(mDatabind.tvInput)
        super.onBackPressed()
    }
}
