package com.gallatro.weiwo.app.signature

import android.util.Base64
import org.json.JSONObject
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Local UserSig for the IM login (TLS sig v2 form: HMAC-SHA256 over the user id, app id and times, then
 * the JSON deflated and URL-safe base64). Only for tests: a released app gets its sigs from its server.
 */
object GenerateTestUserSig {
    /** The IM app id; 0 until the app is given one, as in ImLoginUtil. */
    const val SDKAPPID = 0

    /** Validity of a sig, in seconds (7 days). */
    private const val EXPIRETIME = 604800

    /** The IM app's secret key: a placeholder, as the other keys of the app. */
    private const val SECRETKEY = "YOUR_SECRET_KEY"

    fun genTestUserSig(userId: String?): String {
        val time = System.currentTimeMillis() / 1000
        val content = "TLS.identifier:$userId\nTLS.sdkappid:$SDKAPPID\nTLS.time:$time\nTLS.expire:$EXPIRETIME\n"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRETKEY.toByteArray(), "HmacSHA256"))
        val sig = Base64.encodeToString(mac.doFinal(content.toByteArray()), Base64.NO_WRAP)
        val json = JSONObject()
            .put("TLS.ver", "2.0").put("TLS.identifier", userId).put("TLS.sdkappid", SDKAPPID)
            .put("TLS.expire", EXPIRETIME).put("TLS.time", time).put("TLS.sig", sig)
        val deflater = Deflater()
        deflater.setInput(json.toString().toByteArray())
        deflater.finish()
        val buf = ByteArray(2048)
        val len = deflater.deflate(buf)
        deflater.end()
        return String(Base64.encode(buf.copyOf(len), Base64.NO_WRAP))
            .replace('+', '*').replace('/', '-').replace('=', '_')
    }
}
