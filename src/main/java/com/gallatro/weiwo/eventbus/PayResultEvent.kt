package com.gallatro.weiwo.eventbus

/**
 * The WeChat pay result (BaseResp.errCode, errStr), posted by wxapi.WXPayEntryActivity.
 */
class PayResultEvent(val errCode: Int, val errStr: String?)
