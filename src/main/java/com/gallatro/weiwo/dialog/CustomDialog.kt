/*
 * A Dialog whose look and behaviour are collected by a nested Builder and applied to the window in
 * create(). The constructor is private, so instances come only from Builder.create or the
 * companion's create, which returns a Builder. After creation, callers may call addObserver so the
 * dialog dismisses itself when its host's lifecycle reaches ON_DESTROY, and the reset methods
 * resize the live window. show() is guarded so it does nothing for a host that is already gone.
 */
package com.gallatro.weiwo.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.gallatro.jetpackbaselibrary.ext.util.getScreenHeight
import com.gallatro.jetpackbaselibrary.ext.util.getScreenWidth
import com.gallatro.weiwo.R

/**
 * Keeps the creating context so show(), the observer methods and the fraction-based resizes can
 * inspect it later.
 */
class CustomDialog private constructor(
    private val mContext: Context,
    style: Int
) :
    Dialog(mContext, style), LifecycleObserver {

    /**
     * 观察生命周期，当dialog所在的Activity销毁时函数回调，dialog消失
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.e("DialogLifecycler", "ON_DESTROY")
        // Reached only after addObserver registered this dialog with the host lifecycle, so the
        // dialog closes together with its host.
        this@CustomDialog.dismiss()
    }

    override fun show() {
        // Skips showing on an Activity that is already destroyed, where Android can refuse to
        // attach a new window.
        if (mContext is Activity) {
            if (mContext.isDestroyed) {
                return
            }
        }
        // The same guard for a Fragment host that is detached or hidden.
        if (mContext is Fragment) {
            if (mContext.isDetached) {
                return
            }
            if (mContext.isHidden) {
                return
            }
        }
        super.show()
    }

    override fun dismiss() {
        super@CustomDialog.dismiss()
    }

    /**
     * Only lifecycle-owning hosts are registered. For any other context, such as an application
     * context, nothing happens and no auto-dismiss occurs.
     */
    fun addObserver() {
        if (mContext is FragmentActivity) {
            mContext.lifecycle.addObserver(this)
        }
        if (mContext is Fragment) {
            mContext.lifecycle.addObserver(this)
        }
    }

    /**
     * Unregisters from the same lifecycle that addObserver used, so onDestroy stops firing.
     */
    fun removeObserver() {
        if (mContext is FragmentActivity) {
            mContext.lifecycle.removeObserver(this)
        }
        if (mContext is Fragment) {
            mContext.lifecycle.removeObserver(this)
        }
    }

    /**
     * Changes the params in place, then assigns them back so the window applies the change. Takes
     * pixels or a LayoutParams constant. Does nothing when there is no window.
     */
    fun resetHeight(height: Int) {
        val attr = window?.attributes
        attr?.height = height
        window?.attributes = attr
    }

    fun resetWidth(width: Int) {
        val attr = window?.attributes
        attr?.width = width
        window?.attributes = attr
    }

    fun resetSize(width: Int, height: Int) {
        val attr = window?.attributes
        attr?.width = width
        attr?.height = height
        window?.attributes = attr
    }

    /**
     * The Float is a fraction of screen height. For example, 0.5f on a 1920 px tall screen gives a
     * height of 960.
     */
    fun resetHeight(height: Float) {
        val attr = window?.attributes
        attr?.height = (getScreenHeight(mContext) * height).toInt()
        window?.attributes = attr
    }

    /**
     * The Float is a fraction of screen width. For example, 0.8f on a 1080 px wide screen gives
     * 864.
     */
    fun resetWidth(width: Float) {
        val attr = window?.attributes
        attr?.width = (getScreenWidth(mContext) * width).toInt()
        window?.attributes = attr
    }

    fun resetSize(width: Float, height: Float) {
        val attr = window?.attributes
        attr?.width = (getScreenWidth(mContext) * width).toInt()
        attr?.height = (getScreenHeight(mContext) * height).toInt()
        window?.attributes = attr
    }

    /**
     * Defaults to centered, full width, content height, cancelable by back and by an outside
     * touch, and 0.4 dim.
     */
    class Builder(private var mContext: Context) {

        private var mFeature: Int? = null
        private var mLayoutId: Int? = null
        private var mGravity: Int
        private var mWidth: Int
        private var mHeight: Int
        private var mCancelable: Boolean
        private var mCancelableOutside: Boolean
        private var mDimAmount: Float
        private var mX: Int = 0
        private var mY: Int = 0
        private var mFlag: Int? = null
        private var mIsShowSoftInput: Boolean = false
        private val mIsGlobalDialog: Boolean

        init {
            // True for contexts that are neither Activity nor Fragment. In that case create()
            // gives the window an overlay type.
            mIsGlobalDialog = !(mContext is Activity) && !(mContext is Fragment)
            mGravity = Gravity.CENTER
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT
            mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            mCancelable = true
            mCancelableOutside = true
            mDimAmount = 0.4f
        }


        fun setRequestWindowFeature(feature: Int): Builder {
            mFeature = feature
            return this
        }


        fun setLayout(pLayoutId: Int): Builder {
            mLayoutId = pLayoutId
            return this
        }


        fun setFlag(pFlag: Int): Builder {
            mFlag = pFlag
            return this
        }

        fun setX(x: Int): Builder {
            mX = x
            return this
        }

        fun setY(y: Int): Builder {
            mY = y
            return this
        }


        fun setWidth(pWidth: Int): Builder {
            mWidth = pWidth
            return this
        }

        fun setWidth(pWidth: Float): Builder {
            // The screen width is measured now, at build time, and is not re-read when the dialog
            // is shown.
            mWidth = (getScreenWidth(mContext) * pWidth).toInt()
            return this
        }

        fun setHeight(pHeight: Int): Builder {
            mHeight = pHeight
            return this
        }

        fun setHeight(pHeight: Float): Builder {
            mHeight = (getScreenHeight(mContext) * pHeight).toInt()
            return this
        }


        fun setGravity(pGravity: Int): Builder {
            mGravity = pGravity
            return this
        }

        fun setCancelable(pCancelable: Boolean): Builder {
            mCancelable = pCancelable
            return this
        }

        fun setCanceledOnTouchOutside(cancelable: Boolean): Builder {
            mCancelableOutside = cancelable
            return this
        }

        fun setDimAmount(pDimAmount: Float): Builder {
            mDimAmount = pDimAmount
            return this
        }


        fun showSoftInput(isShow: Boolean): Builder {
            mIsShowSoftInput = isShow
            return this
        }

        fun create(@StyleRes style: Int = R.style.BaseDialog): CustomDialog {
            val dialog = CustomDialog(mContext, style)
            // The window feature is requested before setContentView, because Android rejects
            // feature requests once content is added.
            mFeature?.let { dialog.requestWindowFeature(it) }
            mLayoutId?.let { dialog.setContentView(it) }
            dialog.setCancelable(mCancelable)
            dialog.setCanceledOnTouchOutside(mCancelableOutside)
            dialog.window?.attributes?.dimAmount = mDimAmount
            dialog.window?.attributes?.x = mX
            dialog.window?.attributes?.y = mY
            dialog.window?.setGravity(mGravity)
            mFlag?.let { dialog.window?.addFlags(it) }
            dialog.window?.attributes?.width = mWidth
            dialog.window?.attributes?.height = mHeight
            // The attributes above were changed in place, and assigning them back makes the window
            // apply them.
            dialog.window?.attributes = dialog.window?.attributes
            // Clearing the not-focusable flags lets the window take focus and the input method.
            // The keyboard is then requested as visible.
            if (mIsShowSoftInput) {
                dialog.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
                dialog.window
                    ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
            if (mIsGlobalDialog) {
                // TYPE_APPLICATION_OVERLAY is the overlay type for API 26 and above, and older
                // versions get TYPE_TOAST. Overlay windows need the draw-over-other-apps
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    dialog.window?.setType(WindowManager.LayoutParams.TYPE_TOAST)
                }
            }
            return dialog
        }
    }

    companion object {
        /**
         * Equivalent to calling Builder(context) directly.
         */
        fun create(context: Context): Builder {
            return Builder(context)
        }
    }

}
