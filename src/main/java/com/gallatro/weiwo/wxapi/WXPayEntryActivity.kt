/*
 * Receives the callback intent from WeChat and lets the SDK parse it. For pay responses, it posts
 * errCode and errStr as a PayResultEvent on the default EventBus, then closes itself.
 */
package com.gallatro.weiwo.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gallatro.weiwo.eventbus.PayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens <package>.wxapi.WXPayEntryActivity with the pay result; it is posted as PayResultEvent
 * for MyWalletFragment.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        // An intent the SDK does not handle closes the activity at once.
        if (api?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current for the reused instance before the new intent is handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Other response types post nothing, but every response finishes the activity.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) EventBus.getDefault().post(PayResultEvent(resp.errCode, resp.errStr))
        finish()
    }
}
