/*
 * Fragment form of the topic composer on the same layout: it lets the user pick gallery pictures
 * and lists them by local file path, with no upload or publish step. initView attaches KeyboardFix
 * to the root view, works out a keyboard height from the screen height, and sets up a
 * single-column list. The picture button opens the gallery through PictureChooseUtils.
 * onActivityResult appends the returned paths to picList and redraws the nested PicAdapter, which
 * shows each path as a file Uri in an ImageView.
 */
package com.gallatro.weiwo.ui.interest

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.AppConfig
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.databinding.FragmentWriteTopicBinding
import com.gallatro.weiwo.ui.wallet.OnReChargeItemClickListener
import me.jingbin.library.decoration.GridSpaceItemDecoration
import java.io.File

class WriteTopicFragment : BaseFragment<BaseViewModel, FragmentWriteTopicBinding>() {

    /**
     * Created over the root view in initView; the fragment only keeps the reference.
     */
    private var mKeyboardFix: KeyboardFix? = null
    private var screenHeight = 0//屏幕高度
    /**
     * Set in initView to a third of the screen height; a 1920-pixel display gives 640.
     */
    private var keyHeight = 0//软件盘弹起后所占高度
    private var mPictureChooseUtils: PictureChooseUtils = PictureChooseUtils()
    /**
     * Local file paths; every selection is appended and this list applies no limit.
     */
    private var picList: ArrayList<String> = ArrayList()
    private var picAdapter: PicAdapter? = null


    //从相册中获取图片
    fun selectPicFromLocal(requestCode: Int) {
        mPictureChooseUtils.open(PictureChooseUtils.FROM_GALLERY, this, requestCode)
    }

    //打开相机拍摄
    fun takePicFromCamera(requestCode: Int) {
        mPictureChooseUtils.open(PictureChooseUtils.FROM_CAMERA, this, requestCode)
    }

    //直接从相册选择图片
    private fun showPictureChooseDialog(picRequest: Int, photoRequest: Int) {
        // Goes straight to the gallery instead of showing a chooser, using picRequest as the
        // request code.
        selectPicFromLocal(picRequest)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the soft keyboard hidden when the screen opens and pans the window instead of
        // resizing it when the keyboard appears.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun layoutId(): Int {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return R.layout.fragment_write_topic
    }

    override fun initView(savedInstanceState: Bundle?) {
        mKeyboardFix = KeyboardFix(mDatabind.root)
        // defaultDisplay.height is measured in pixels, so keyHeight is in pixels as well.
        screenHeight = this.requireActivity().windowManager.defaultDisplay.height//屏幕高度
        keyHeight = screenHeight / 3//弹起高度为屏幕高度*1/3

        picAdapter = PicAdapter(requireContext())
        mDatabind.rvWritePic.adapter = picAdapter
        mDatabind.rvWritePic.layoutManager = GridLayoutManager(context, 1)
        mDatabind.rvWritePic.addItemDecoration(GridSpaceItemDecoration(20))

        mDatabind.ivWriteTopicPic.setOnClickListener {
            showPictureChooseDialog(AppConfig.CHOOSE_PIC_1, AppConfig.CHOOSE_PHOTO_1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Paths are added whatever the request code, and picking the same picture twice adds it
        // twice.
        val selectedPicturePathList = mPictureChooseUtils.getSelectedPicturePathList(data)

        if (selectedPicturePathList.isNotEmpty()) {
            picList.addAll(selectedPicturePathList)
            picAdapter?.setData(picList)
            // setData only swaps the list reference, so this call is what makes the list redraw.
            picAdapter?.notifyDataSetChanged()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    class PicAdapter(private var context: Context) : RecyclerView.Adapter<PicAdapter.MyViewHolder>() {

        private var onItemClickListener: OnReChargeItemClickListener? = null
        /**
         * setData stores the caller's list rather than copying it, so picList and this field are
         * the same object after the first selection.
         */
        private var dataList: List<String> = ArrayList()

        fun getContext(): Context {
            return context
        }

        fun setContext(context: Context) {
            this.context = context
        }


        fun getDataList(): List<String> {
            return dataList
        }

        fun setDataList(dataList: List<String>) {
            this.dataList = dataList
        }

        fun setData(dataList: List<String>) {
            this.dataList = dataList
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_topic_pic, parent, false))
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val url = dataList[position]
            // Each entry is treated as a local file path and turned into a file Uri.
            holder.getIv_pic()?.setImageURI(Uri.fromFile(File(url)))
        }

        fun getOnItemClickListener(): OnReChargeItemClickListener? {
            return onItemClickListener
        }

        fun setOnItemClickListener(onItemClickListener: OnReChargeItemClickListener?) {
            this.onItemClickListener = onItemClickListener
        }

        class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private var iv_pic: ImageView? = null

            fun getIv_pic(): ImageView? {
                return iv_pic
            }

            fun setIv_pic(iv_pic: ImageView?) {
                this.iv_pic = iv_pic
            }

            init {
                // Looked up once when the holder is created, so binding reuses the stored view.
                iv_pic = itemView.findViewById(R.id.iv_pic)
            }
        }
    }


}
