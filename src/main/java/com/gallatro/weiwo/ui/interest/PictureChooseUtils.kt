/*
 * Launches the PictureSelector library to take or pick images for an Activity or Fragment, and
 * turns the returned result Intent into file paths. Each open call picks camera or gallery,
 * applies one shared configuration (images only, up to two, multiple selection, compression on,
 * cropping off) and starts the picker with a request code. The host receives the result in its own
 * result callback and should hand the data to getSelectedPicturePathList. The bottom-sheet methods
 * keep the dialog, inflated view and sheet behavior in fields that each call overwrites, so only
 * the most recent dialog stays referenced.
 */
package com.gallatro.weiwo.ui.interest

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallatro.weiwo.AppConfig
import com.gallatro.weiwo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 拍照和相册的选择器
 */
class PictureChooseUtils {


    companion object {

        /**
         * open compares type only against this value, so any other int, FROM_GALLERY or not, opens
         * the gallery.
         */
        const val FROM_CAMERA = 0
        const val FROM_GALLERY = 1
        /**
         * Used with PictureConfig.MULTIPLE, so the user can pick at most two images per session.
         */
        const val MAX_PICTURE_SELECT_NUMBER = 2
        const val DEFAULT_PICTURE_COMPRESS_SIZE = 120
    }

    /**
     * The request code given here comes back with the result, so the caller can tell which launch
     * it answers.
     */
    fun open(type: Int, activity: Activity, requestCode: Int) {
        configPictureSelectionModel(selectOneType(type, PictureSelector.create(activity))).forResult(requestCode)
    }

    /**
     * The picker is created from the fragment, so the result is routed through that fragment
     * rather than its activity.
     */
    fun open(type: Int, fragment: Fragment, requestCode: Int) {
        configPictureSelectionModel(selectOneType(type, PictureSelector.create(fragment))).forResult(requestCode)
    }

    /**
     * For example, type 0 opens the camera, while 1 or 5 opens the gallery.
     * PictureMimeType.ofImage() limits both to images.
     */
    private fun selectOneType(type: Int, pictureSelector: PictureSelector): PictureSelectionModel {
        return if (type == FROM_CAMERA) pictureSelector.openCamera(PictureMimeType.ofImage()) else pictureSelector.openGallery(PictureMimeType.ofImage())
    }

    /**
     * The builder is returned unfinished so open can call forResult on it. With compress(true) and
     * a minimum size set, images under that threshold may stay uncompressed, which is why each
     * result item is checked.
     */
    private fun configPictureSelectionModel(pictureSelectionModel: PictureSelectionModel): PictureSelectionModel {
        return pictureSelectionModel.imageEngine(GlideImageEngine) // PictureSelector refuses to open without an image engine
            .maxSelectNum(MAX_PICTURE_SELECT_NUMBER)// 最大图片选择数量 int
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .enableCrop(false)// 是否裁剪 true or false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
            .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
            .isDragFrame(true)
            .compress(true)
            .minimumCompressSize(DEFAULT_PICTURE_COMPRESS_SIZE)
    }

    /**
     * For each item the compressed path wins, then the cropped path, then the real path. For
     * example, two picks where only the first was compressed give [compressPath, realPath]. If the
     * library returns no items, the list is empty.
     */
    fun getSelectedPicturePathList(data: Intent?): List<String> {
        var selectedPicturePathList = ArrayList<String>();
        var selectedPictureList = PictureSelector.obtainMultipleResult(data);
        if (!selectedPictureList.isEmpty()) {
            selectedPictureList.forEach {
                // 是否压缩了
                if (it.isCompressed) {
                    selectedPicturePathList.add(it.compressPath)
                } else {
                    selectedPicturePathList.add(if (it.isCut) it.cutPath else it.realPath)
                }
            }
        }
        return selectedPicturePathList
    }

    //底部选择框
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Holds the layout inflated for the current dialog. Each openChooseDialog call replaces it.
     */
    private var mView: View? = null

    /**
     * The camera row and the gallery row launch with different request codes (CHOOSE_PHOTO_1 and
     * CHOOSE_PIC_1), so the host can tell the two sources apart.
     */
    fun openChooseDialog(activity: Activity) {
        bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        mView = activity.layoutInflater?.inflate(R.layout.bottom_sheet_dialog_shoose_image, null)
        val tvTakePic = mView?.findViewById<TextView>(R.id.tv_takePic)
        val tvGallery = mView?.findViewById<TextView>(R.id.tv_picker)
        val tvCancel = mView?.findViewById<TextView>(R.id.tv_cancel)
        tvTakePic?.setOnClickListener {
            // The sheet is dismissed before the picker starts, so it is no longer showing when the
            // user returns.
            bottomSheetDialog?.dismiss()
            open(FROM_CAMERA, activity, AppConfig.CHOOSE_PHOTO_1)
        }
        tvGallery?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            open(FROM_GALLERY, activity, AppConfig.CHOOSE_PIC_1)
        }
        tvCancel?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        // setContentView has to run before BottomSheetBehavior.from, because only then is the
        // view's parent the dialog's sheet container. Otherwise from throws.
        bottomSheetDialog?.setContentView(mView!!)
        //当此对象点击会被隐藏的时候回调
        sheetBehavior = BottomSheetBehavior.from(mView?.parent as View)
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetDialog?.show()
    }

    /**
     * Same flow as the Activity version. requireContext throws if the fragment is not attached, so
     * call this only while it is.
     */
    fun openChooseDialog(fragment: Fragment) {
        bottomSheetDialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
        mView = fragment.layoutInflater?.inflate(R.layout.bottom_sheet_dialog_shoose_image, null)
        var tvTakePic = mView?.findViewById<TextView>(R.id.tv_takePic)
        var tvGallery = mView?.findViewById<TextView>(R.id.tv_picker)
        var tvCancel = mView?.findViewById<TextView>(R.id.tv_cancel)
        tvTakePic?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            open(FROM_CAMERA, fragment, AppConfig.CHOOSE_PHOTO_1)
        }
        tvGallery?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            open(FROM_GALLERY, fragment, AppConfig.CHOOSE_PIC_1)
        }
        tvCancel?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.setContentView(mView!!)
        //当此对象点击会被隐藏的时候回调
        sheetBehavior = BottomSheetBehavior.from(mView?.parent as View)
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetDialog?.show()
    }


    //删除或举报的底部选择框
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Reuses the image-choice layout. The first row becomes delete when isOwner is true and report
     * when it is false, and the cancel row only dismisses.
     */
    fun openChooseDialog2(fragment:Fragment,isOwner:Boolean,listener:OnChooseSelectedListener) {
        bottomSheetDialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
        mView = fragment.layoutInflater.inflate(R.layout.bottom_sheet_dialog_shoose_image, null)
        var tvTakePic = mView?.findViewById<TextView>(R.id.tv_takePic)
        var tvGallery = mView?.findViewById<TextView>(R.id.tv_picker)
        var tvCancel = mView?.findViewById<TextView>(R.id.tv_cancel)
        tvTakePic?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            // isOwner is passed through unchanged, so the listener decides whether to delete or
            // report.
            listener.onChoose(isOwner)
        }
        tvGallery?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        tvCancel?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        if (isOwner) {
            tvTakePic?.setText("删除")
        } else {
            tvTakePic?.setText("举报")
        }
        // GONE removes the gallery row from layout, so the sheet shows only two rows.
        tvGallery?.setVisibility(View.GONE)
        bottomSheetDialog?.setContentView(mView!!)
        //当此对象点击会被隐藏的时候回调
        sheetBehavior = BottomSheetBehavior.from(mView?.parent as View)
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetDialog?.show()
    }




}
