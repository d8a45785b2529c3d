/*
 * Shows the user's balance and a grid of recharge packages, and pays for a chosen package through
 * WeChat Pay. initView builds the views, the payment-method dialog and the agreement text, and
 * lazyLoadData asks MyWalletViewModel for the balance and the package list; the results reach the
 * LiveData observers set up in createObserver. Tapping recharge needs the agreement checkbox and a
 * chosen package, then opens the dialog, and confirming it requests an order whose wx_order is
 * passed to the WeChat SDK. The payment result comes back through EventBus to onPayResultEvent,
 * which records an analytics event on success and reloads the data.
 */
package com.gallatro.weiwo.ui.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentMywalletBinding
import com.gallatro.weiwo.eventbus.PayResultEvent
import com.gallatro.weiwo.ui.model.PayOrder
import com.gallatro.weiwo.ui.model.PayType
import com.gallatro.weiwo.ui.model.ReCharge
import com.gallatro.weiwo.utils.ImLoginUtil
import com.gallatro.weiwo.utils.ToastUtil
import com.jc.repositories.webview.library.view.JCWebViewActivity
import com.kingja.loadsir.core.LoadService
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

import me.jingbin.library.decoration.GridSpaceItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyWalletFragment : BaseFragment<BaseViewModel, FragmentMywalletBinding>() {

    private var reChargeListAdapter: ReChargeListAdapter? = null
    private val myWalletViewModel: MyWalletViewModel by viewModels()
    private var alertDialog: AlertDialog? = null
    private lateinit var loadsir: LoadService<Any>
    /**
     * The package last tapped in the grid. It stays set after the dialog closes and after a
     * payment, and both the order request and the success analytics read it.
     */
    private var reCharge: ReCharge? = null
    /**
     * Created in initView and null before that, so every call on it uses a safe call.
     */
    private var msgApi: IWXAPI? = null
    /**
     * Index into payTypeList of the method picked in the dialog. It starts at 0, which matches the
     * first row being shown as checked.
     */
    var selectPayIndex = 0
    /**
     * Each entry becomes one row of the payment dialog, and its payType value is what the order
     * request sends.
     */
    val payTypeList = arrayListOf(PayType("微信支付", 2, R.drawable.ic_wxpay, true))

    /**
     * Unregistering here pairs with the guarded register in initView, so the fragment stays
     * subscribed while its views are rebuilt and leaves only when it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mywallet
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here so onPayResultEvent receives the result posted after WeChat returns to
        // the app; initView runs again on each new view, so only once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        requireView().findViewById<RelativeLayout>(R.id.toolbar)
            .init(requireView().findViewById<RelativeLayout>(R.id.toolbar), "我的余额") {
                requireActivity().onBackPressed()
            }
       // No app id is given here. wxPay registers the app id from each order before it sends the
       // request.
       msgApi = WXAPIFactory.createWXAPI(requireActivity(), null)
        initDialog()
        initPrivacyAll()
        reChargeListAdapter = ReChargeListAdapter(requireContext())
        mDatabind.chargeCardRv.adapter = reChargeListAdapter
        mDatabind.chargeCardRv.layoutManager = GridLayoutManager(context, 3)
        mDatabind.chargeCardRv.addItemDecoration(GridSpaceItemDecoration(20))
        // loadsir is lateinit, so it must be assigned here before lazyLoadData or the list
        // observer use it. The lambda shows loading again and repeats both requests.
        loadsir = mDatabind.chargeCardRv.loadServiceInit {
            showLoading(loadsir)
            lazyLoadData()
        }
        // Tapping a package only records it. Nothing is requested until the dialog is confirmed.
        reChargeListAdapter?.onItemClickListener = object : OnReChargeItemClickListener {
            override fun onItemClick(recharge: ReCharge) {
                reCharge = recharge
            }
        }
        // The checks run in order: first the agreement checkbox, then a chosen package. The dialog
        // is only shown if it is not already on screen.
        mDatabind.tvReCharge.setOnClickListener {
            if (!mDatabind.checkbox.isChecked) {
                ToastUtil.showToast(requireContext(), "请阅读用户协议和隐私政策")
                return@setOnClickListener
            }
            if (reCharge != null) {
                if (alertDialog!!.isShowing.not()) {
                    alertDialog?.show()
                }
            } else {
                ToastUtil.showToast(requireContext(), "请选择购买套餐")
            }
        }
        mDatabind.tvGetMoneyDes.setOnClickListener {
            startActivity(Intent(requireContext(), MyWalletBalanceActivity::class.java))
        }
    }

    /**
     * Runs on the first load, on a reload from the load-state view, and after a successful payment
     * so the new balance appears.
     */
    override fun lazyLoadData() {
        showLoading(loadsir)
        myWalletViewModel.userBalance()
        myWalletViewModel.userReCharge()
    }

    override fun createObserver() {
        // Only the package list drives the load-state view, so a failed balance request never
        // shows the error page.
        myWalletViewModel.reChargeListState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                loadsir.showSuccess()
                reChargeListAdapter?.setData(it.listData)
            } else {
                loadsir.showError(it.errMessage)
            }
        })
        // The balance text falls back to "0" both when the request fails and when it succeeds with
        // no data.
        myWalletViewModel.userBalanceState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                if (it.data != null) {
                    mDatabind.tvPrice.text = "${it.data?.credit}"
                } else {
                    mDatabind.tvPrice.text = "0"
                }
            } else {
                mDatabind.tvPrice.text = "0"
            }

        })
        // A reply without wx_order counts as a failure even when the request itself succeeded, so
        // wxPay only ever gets a non-null order.
        myWalletViewModel.userReChargePayState.observe(viewLifecycleOwner, Observer {
            val payWXOrder = it.data?.wx_order
            if (it.isSuccess && payWXOrder != null) {
                wxPay(payWXOrder)
            } else {

                ToastUtil.showToast(requireActivity(), "获取支付信息失败")
            }
        })
        myWalletViewModel.userPayCheckState.observe(viewLifecycleOwner, Observer {
            it.isSuccess
        })
    }

    /**
     * Copies the order fields into a PayReq unchanged, because pay_sign must match the other
     * fields as they were issued. The outcome does not come back from sendReq; it arrives later as
     * a PayResultEvent.
     */
    private fun wxPay(payOrder: PayOrder) {
        msgApi?.registerApp(payOrder.app_id)
        val request = PayReq()
        request.appId = payOrder.app_id
        request.partnerId = payOrder.partner_id
        request.prepayId = payOrder.prepay_id
        request.nonceStr = payOrder.nonce_str
        request.timeStamp = payOrder.timestamp
        request.packageValue = payOrder.package_value
        request.sign = payOrder.pay_sign
        msgApi?.sendReq(request)

    }

    /**
     * Builds the dialog once for each view creation, with one row per payTypeList entry added to
     * payType_LL after its old children are removed.
     */
    private fun initDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.Dialog)
        val view: View = layoutInflater.inflate(R.layout.dialog_pay_view, null)
        val btn_okay: Button = view.findViewById(R.id.btn_okay)
        val payTypeLL: LinearLayout = view.findViewById(R.id.payType_LL)
        payTypeLL.removeAllViews()
        var dialogPayView: View
        var iconView: ImageView
        var payTypeTitleTV: TextView
        var checkStateIV: ImageView
        // Each row stores its list index as its tag, and only the first row starts with its check
        // mark visible.
        payTypeList.forEachIndexed { index, payType ->
            dialogPayView = View.inflate(requireContext(), R.layout.dialog_paytype_view, null)
            iconView = dialogPayView.findViewById(R.id.iv_wx_logo)
            payTypeTitleTV = dialogPayView.findViewById(R.id.tv_payTypeTitle)
            checkStateIV = dialogPayView.findViewById(R.id.iv_checkState)
            iconView.setImageResource(payType.iconUrl)
            payTypeTitleTV.text = payType.payTypeName
            dialogPayView.tag = index
            if (index == 0) {
                checkStateIV.visibility = View.VISIBLE
            }
            // A row's position in payTypeLL equals its tag, because rows are added in list order.
            // For example, with two entries, tapping the second gives tag 1: child 0 hides its
            // check mark, child 1 shows it, and selectPayIndex becomes 1.
            dialogPayView.setOnClickListener {
                val tag = it.tag
                selectPayIndex = index
                for (i in 0 until payTypeLL.childCount) {
                    val childView = payTypeLL.getChildAt(i)
                    if (tag == i) {
                        childView.findViewById<ImageView>(R.id.iv_checkState).visibility =
                            View.VISIBLE
                    } else {
                        childView.findViewById<ImageView>(R.id.iv_checkState).visibility =
                            View.GONE
                    }
                }
            }
            payTypeLL.addView(dialogPayView)
            if (index == 0) {
                payTypeLL.performClick()
            }
        }
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.setCanceledOnTouchOutside(true)
        // The dialog closes first. The order is only requested when a package is chosen and the
        // index is within payTypeList. The reply reaches the userReChargePayState observer, which
        // calls wxPay.
        btn_okay.setOnClickListener {
            alertDialog?.dismiss()
            //调用充值接口获取支付信息
            if (reCharge != null && selectPayIndex < payTypeList.size) {
                myWalletViewModel.userReChargeOrderPay(
                    payTypeList[selectPayIndex].payType,
                    1,
                    reCharge?.id!!
                )
            }
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * Finds the privacy_tip1 text inside pay_user_privacy and gives that range a colour, a 14dp
     * size and a click that opens the agreement page. The hint must contain that text, because
     * indexOf returns -1 otherwise and setSpan would reject the range. For example, if the text
     * starts at 8 and is 6 characters long, all three spans cover 8 to 14.
     */
    private fun initPrivacyAll() {
        val privacyHint = requireActivity().getString(R.string.pay_user_privacy)
        val protocol = requireActivity().getString(R.string.privacy_tip1)
        val indexProtocol = privacyHint.indexOf(protocol)
        val spannableString = SpannableString(privacyHint)
        val usColor: ForegroundColorSpan =
            ForegroundColorSpan(requireActivity().resources.getColor(R.color.color_52cca4))
        spannableString.setSpan(
            usColor,
            indexProtocol,
            indexProtocol + protocol.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The second argument, true, makes the size 14dp rather than 14px.
        val sizeSpan = AbsoluteSizeSpan(14, true)
        spannableString.setSpan(
            sizeSpan,
            indexProtocol,
            indexProtocol + protocol.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A tap opens JCWebViewActivity with the page address and title passed as extras.
        // updateDrawState keeps the colour span's look but removes the underline.
        val usClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), JCWebViewActivity::class.java)
                intent.putExtra(
                    "h5Url", "http://api.wallet.example/user/053023160227.html"
                )
                intent.putExtra("title", "用户服务协议")
                requireActivity().startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            usClickSpan,
            indexProtocol,
            indexProtocol + protocol.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the background that would otherwise flash when the link is pressed.
        mDatabind.tvPayPrivy.highlightColor = Color.TRANSPARENT
        mDatabind.tvPayPrivy.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvPayPrivy.text = spannableString
    }


    /**
     * Delivered on the main thread because the handler shows toasts and reloads data that updates
     * views. An errCode of 0 means success; any other code shows errStr when it is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        LogUtils.d("onPayResultEvent ->  errCode = ${payResultEvent.errCode}")
        if (payResultEvent.errCode == 0) {
            // The analytics event is only sent when a package is still recorded. Its id, price and
            // gold values are sent as strings, along with the fixed "wxpay" pay type and the
            // channel.
            if (reCharge != null) {
                val properties = HashMap<String, Any>()
                properties.put("id", reCharge!!.id.toString())
                properties.put("productName", reCharge!!.productName)
                properties.put("price", reCharge!!.price.toString())
                properties.put("gold", reCharge!!.gold.toString())
                properties.put("payType", "wxpay")
                properties.put("channel", ImLoginUtil.CHANNEL)
                MobclickAgent.onEventObject(requireActivity(), "pay_product", properties);
            }
            lazyLoadData()
        } else {
            if (null != payResultEvent.errStr) ToastUtil.showToast(
                requireContext(), payResultEvent.errStr
            )
        }

    }

}
