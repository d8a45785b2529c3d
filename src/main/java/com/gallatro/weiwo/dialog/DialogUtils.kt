/*
 * Builds, caches and shows two dialogs: a bottom sheet of report options that sends taps to an
 * OnChooseListener, and a centered privacy dialog that sends its two buttons to an
 * OnPrivacyListener. Each show method first decides whether to rebuild its cached CustomDialog. It
 * then finds the views, rebinds the click listeners and shows the dialog if it is not already
 * visible. For the privacy dialog, initPrivacyAll styles the tip text, turning two substrings into
 * green links that open JCWebViewActivity.
 */
package com.gallatro.weiwo.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.gallatro.weiwo.R
import com.jc.repositories.webview.library.view.JCWebViewActivity

/**
 * Holds one dialog of each kind. Each is built with its caller's context and reused by later calls
 * from that same context; a call from another screen builds it anew.
 */
object DialogUtils {

    /**
     * The cached report dialog, visible anywhere in the module; showChooseDialog replaces it when
     * the owner check fails.
     */
    internal var chooseDialog: CustomDialog? = null
    /**
     * The cached privacy dialog, replaced by the same owner check as chooseDialog.
     */
    private var privacyDialog: CustomDialog? = null

    /**
     * 举报 弹框
     */
    fun showChooseDialog(context: Context, onChooseListener: OnChooseListener?): Dialog {
        // Reuse depends on the dialog's ownerActivity being the very context object passed in;
        // otherwise a fresh dialog with fresh views is built.
        if (chooseDialog == null || chooseDialog!!.ownerActivity != context) {
            chooseDialog = CustomDialog.create(context)
                .setLayout(R.layout.dialog_photo_album)
                .setGravity(Gravity.BOTTOM) //CustomDialog位置
                .create(R.style.dialog)
        }
        // These lookups assume dialog_photo_album contains every id. A missing view surfaces as an
        // exception when its listener is set.
        val tvSaoRao =
            chooseDialog!!.findViewById<TextView>(R.id.tv_saorao_ad)
        val tvQiZha =
            chooseDialog!!.findViewById<TextView>(R.id.tv_qizha)

        val tvSeQin =
            chooseDialog!!.findViewById<TextView>(R.id.tv_seqin)

        val tvWeiFa =
            chooseDialog!!.findViewById<TextView>(R.id.tv_weifa)

        val tvOther =
            chooseDialog!!.findViewById<TextView>(R.id.tv_qita)

        val tvCancel =
            chooseDialog!!.findViewById<TextView>(R.id.tv_cancel)
        // Listeners are reassigned on every call, so the latest onChooseListener replaces
        // earlier ones. Each option notifies the listener first, then dismisses. A null listener
        // still dismisses.
        tvSaoRao
            .setOnClickListener {
                onChooseListener?.onSaoRao()
                chooseDialog!!.dismiss()
            }
        tvQiZha.setOnClickListener {
            onChooseListener?.onQiZha()
            chooseDialog!!.dismiss()
        }

        tvSeQin.setOnClickListener {
            onChooseListener?.onSeQin()
            chooseDialog!!.dismiss()
        }

        tvWeiFa.setOnClickListener {
            onChooseListener?.onWeiFa()
            chooseDialog!!.dismiss()
        }

        tvOther.setOnClickListener {
            onChooseListener?.onQiTa()
            chooseDialog!!.dismiss()
        }

        tvCancel.setOnClickListener {
            onChooseListener?.onClickCancel()
            chooseDialog!!.dismiss()
        }
        // chooseDialog is non-null by this point. The isShowing check keeps a repeated call from
        // calling show() on a visible dialog.
        if (chooseDialog != null) {
            if (!chooseDialog!!.isShowing) {
                chooseDialog!!.show()
            }
        }
        return chooseDialog!!
    }

    /**
     * 隐私政策弹框
     */
    fun showPrivacyDialog(context: Context, onPrivacyListener: OnPrivacyListener?): Dialog {
        // Same rebuild rule as the report dialog.
        if (privacyDialog == null || privacyDialog!!.ownerActivity != context) {
            privacyDialog = CustomDialog.create(context)
                .setLayout(R.layout.dialog_privacy)
                .setGravity(Gravity.CENTER) //CustomDialog位置
                .create(R.style.dialog)
        }
        val mTvDisagree =
            privacyDialog?.findViewById<TextView>(R.id.tv_disAgree)
        val mTvAgree =
            privacyDialog?.findViewById<TextView>(R.id.tv_agree)
        val tvPrivacyTip =
            privacyDialog?.findViewById<TextView>(R.id.tv_privacy_tip)
        // Neither button dismisses the dialog here, so closing it is up to the listener; with a
        // null listener the dialog stays open.
        mTvDisagree?.setOnClickListener {
            onPrivacyListener?.onCancel()
        }
        mTvAgree?.setOnClickListener {
            onPrivacyListener?.onOk()
        }
        // The !! requires dialog_privacy to contain tv_privacy_tip. The spans are rebuilt on each
        // call, so the links start activities from the current context.
        initPrivacyAll(context, tvPrivacyTip!!)
        privacyDialog?.setCanceledOnTouchOutside(false)
        // Returning true for KEYCODE_BACK consumes the back key, and other keys fall through. With
        // outside touches also disabled, the dialog can only be left through its buttons.
        privacyDialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        if (privacyDialog != null) {
            if (!privacyDialog!!.isShowing) {
                privacyDialog?.show()
            }
        }
        return privacyDialog!!
    }


    /**
     * Gives each of the two substrings privacy_tip1 and privacy_tip2 a color, a size and a click
     * span inside privacy_dialog_tips, then sets the result on tvPriv.
     */
    private fun initPrivacyAll(context: Context, tvPriv: TextView ) {
        val privacyTipStr = context.getString(R.string.privacy_dialog_tips)
        val part1Str = context.getString(R.string.privacy_tip1)
        val part2Str = context.getString(R.string.privacy_tip2)
        // Both part strings must occur in the tip text; otherwise indexOf returns -1 and setSpan
        // rejects the negative start. Only the first occurrence of each part is styled. Example: a
        // part starting at 10 with length 6 gets spans covering 10 up to 16, end exclusive.
        val part1StartInd = privacyTipStr.indexOf(part1Str)
        val part2StartInd = privacyTipStr.indexOf(part2Str)
        val privacyTips = SpannableString(privacyTipStr)
        //设置部分文字点击事件
        val accountPrivacyClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Starts the web page activity from the context given to showPrivacyDialog,
                // passing the page address as h5Url and a title extra.
                val intent = Intent(context, JCWebViewActivity::class.java)
                intent.putExtra("h5Url", "http://api.app-host.example/user/053023160227.html")
                intent.putExtra("title", "用户服务协议")
                context.startActivity(intent)
            }

            // super applies the paint's link color and underline, and the next line turns only the
            // underline off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false    // 去除超链接的下划线
            }
        }

        // Works like the first span, but for the second substring, with its own page and title.
        val permissionPrivacyClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, JCWebViewActivity::class.java)
                intent.putExtra("h5Url", "http://api.app-host.example/user/053023142211.html")
                intent.putExtra("title", "隐私政策")
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false    // 去除超链接的下划线
            }
        }
        ///设置部分文字颜色
        val foregroundColorSpanCopper = ForegroundColorSpan(
            context.resources.getColor(R.color.color_52cca4)
        )
        // A second span object is needed because setSpan with an object already attached just
        // moves it to the new range.
        val foregroundColorSpanCopper2 =
            ForegroundColorSpan(context.resources.getColor(R.color.color_52cca4))
        ///设置部分文字大小
        val sizeSpanCopper = AbsoluteSizeSpan(14, true)
        // With dip set to true, the size is 14 density-independent pixels.
        val sizeSpanCopper2 = AbsoluteSizeSpan(14, true)

        // SPAN_EXCLUSIVE_INCLUSIVE only matters when text is inserted at a span's end. A
        // SpannableString's characters never change, so here the flag has no visible effect.
        privacyTips.setSpan(
            foregroundColorSpanCopper,
            part1StartInd,
            part1StartInd + part1Str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        privacyTips.setSpan(
            foregroundColorSpanCopper2,
            part2StartInd,
            part2StartInd + part2Str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        privacyTips.setSpan(
            sizeSpanCopper,
            part1StartInd,
            part1StartInd + part1Str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        privacyTips.setSpan(
            sizeSpanCopper2,
            part2StartInd,
            part2StartInd + part2Str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        //要让点击事件有效必须设置下面这个
        tvPriv.highlightColor = Color.TRANSPARENT
        // ClickableSpan.onClick only receives touches when the TextView uses LinkMovementMethod.
        tvPriv.movementMethod = LinkMovementMethod.getInstance()
        privacyTips.setSpan(
            accountPrivacyClickSpan,
            part1StartInd,
            part1StartInd + part1Str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        privacyTips.setSpan(
            permissionPrivacyClickSpan,
            part2StartInd,
            part2StartInd + part2Str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        //设置给文本
        tvPriv.text = privacyTips
    }
}
