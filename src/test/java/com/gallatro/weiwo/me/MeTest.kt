/*
 * Drives the "me" screens (profile, personal page editing, role switch, greeting, feedback, about
 * and logout) against the stub server behind TestSupport. Each test signs in through MeKit, opens
 * a destination of the main graph or taps its way there, and then checks both what the screen
 * shows and what the server holds. The server side is read back through WoApiImpl, through raw
 * HTTP, or through the stub's private fields via MeKit.field. CacheUtil holds the shared state:
 * the signed-in user and session, and the client type that decides which main screen the activity
 * builds.
 */
package com.gallatro.weiwo.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.ui.interest.UserPagerFragment
import com.gallatro.weiwo.ui.login.LoginActivity
import com.gallatro.weiwo.ui.me.EditUserFragment
import com.gallatro.weiwo.ui.me.FeedbackFragment
import com.gallatro.weiwo.ui.me.IntroFragment
import com.gallatro.weiwo.ui.me.MeFragment
import com.gallatro.weiwo.ui.me.SystemSetFragment
import com.gallatro.weiwo.utils.CacheUtil
import com.ixnovik.http.WoApiImpl
import com.jc.repositories.webview.library.view.JCWebViewActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Some tests sign in fixed numbers and set the cached client type before starting the activity,
 * because that choice is read when the main screen is built.
 */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    private fun view(f: Fragment) = f.requireView()
    /**
     * Fails with the view's entry name through MeKit.find when the id is not under the fragment's
     * view.
     */
    private fun text(f: Fragment, id: Int) = MeKit.find<TextView>(view(f), id).text.toString()

    /** Hands [file] to [f] as the picture chooser does. */
    private fun pick(f: Fragment, file: File) = f.onActivityResult(188, Activity.RESULT_OK,
        PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { compressPath = file.path; isCompressed = true })))

    /**
     * Downloads the bytes the server serves at a URL, so an uploaded picture can be compared with
     * the local file byte for byte.
     */
    private fun get(url: String): ByteArray = (URL(url).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }

    /** The server's feedback records of user [uid]. */
    @Suppress("UNCHECKED_CAST")
    private fun serverFeedback(uid: Long) = (MeKit.field(MeKit.field(TestSupport.server, "st")!!, "feedback") as List<Map<String, Any>>)
        .filter { (it["uid"] as Number).toLong() == uid }

    @Test
    fun profileShowsTheServersUserAndRenames() {
        MeKit.login(MeKit.newMobile())
        // The name and gender are set on the server before the screen opens, so everything shown
        // must come from the server.
        MeKit.update("nickName" to "晚风", "gender" to 2)
        val a = MeKit.open(R.id.navigation_user_meFragment)
        val f = MeKit.current(a)
        val u = MeKit.serverUser()
        // The profile loads asynchronously, so the test waits for the server's nickname before
        // reading the other fields.
        MeKit.waitFor { text(f, R.id.tv_nickname) == "晚风" }
        assertEquals(u.ucode, text(f, R.id.tv_userId))
        // Gender 2 is expected to be shown as 女.
        assertEquals("女", text(f, R.id.tv_sex))
        // For this freshly made account the role switch row stays hidden.
        assertEquals(View.GONE, MeKit.find<View>(view(f), R.id.switchRoleRl).visibility)
        MeKit.tap(MeKit.find(view(f), R.id.nickNameRl))
        val d = MeKit.dialog()
        // The rename goes through the input dialog; confirming it must update both the screen and
        // the server.
        d.findViewById<EditText>(R.id.txt_input).setText("晚风徐徐")
        d.findViewById<View>(R.id.btn_okay).performClick()
        MeKit.waitFor { text(f, R.id.tv_nickname) == "晚风徐徐" }
        assertEquals("晚风徐徐", MeKit.serverUser().nickName)
    }

    /** An expert edits from 我的 → 我的主页 → 编辑资料; the page shows the save, and a new edit screen reads it back. */
    @Test
    fun editsAreSavedOnTheServerAndShownAfterRestart() {
        // This fixed number is signed in as the expert whose profile is edited.
        val me = MeKit.login("13800000003").user!!
        // The client type is set before the activity starts, so the main screen is built for it.
        CacheUtil.setClientType(1)
        val a = MeKit.start()
        MeKit.tap(a.findViewById(R.id.navigation_me))
        // The me tab lives among the child fragments of the current destination, and exactly one
        // of it is expected.
        val meTab = MeKit.current(a).childFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        MeKit.waitFor { meTab.view != null && text(meTab, R.id.tv_username) == MeKit.serverUser().nickName }
        MeKit.tap(MeKit.find(view(meTab), R.id.meHeadLl))
        val page = MeKit.current(a)
        MeKit.waitFor { MeKit.find<View>(view(page), R.id.btn_modifyMe).visibility == View.VISIBLE }
        MeKit.tap(MeKit.find(view(page), R.id.btn_modifyMe))
        var f = MeKit.current(a) as EditUserFragment
        // Waits until the private qiNiuConfig field is set as well as the name, before a picture
        // is handed over.
        MeKit.waitFor { text(f, R.id.tv_nickname) == MeKit.serverUser().nickName && f.qiNiu() }
        MeKit.tap(MeKit.find(view(f), R.id.nickNameRl))
        MeKit.dialog().apply { findViewById<EditText>(R.id.txt_input).setText("新名字"); findViewById<View>(R.id.btn_okay).performClick() }
        val labels = MeKit.find<com.google.android.flexbox.FlexboxLayout>(view(f), R.id.flex_label)
        // The last child of the label flex box opens the input dialog for a new label.
        MeKit.tap(labels.getChildAt(labels.childCount - 1))
        MeKit.dialog().apply { findViewById<EditText>(R.id.txt_input).setText("爱读书"); findViewById<View>(R.id.btn_okay).performClick() }
        MeKit.find<EditText>(view(f), R.id.tvContent).setText("喜欢安静地聊天")
        val picture = MeKit.picture()
        pick(f, picture)
        // The pick starts an upload; the save is tapped only once uploadUrl holds the result.
        MeKit.waitFor { (MeKit.field(f, "uploadUrl") as String?).orEmpty().isNotEmpty() }
        MeKit.tap(MeKit.find(view(f), R.id.tv_save))
        MeKit.waitFor { MeKit.toast() == "编辑资料完成!" }
        a.onBackPressedDispatcher.onBackPressed()
        // Back must return to the same page fragment, with a rebuilt view that shows the new name.
        MeKit.waitFor { MeKit.current(a) === page && page.view != null && MeKit.texts(view(page)).contains("新名字") }
        // The page's new view has one intro tab, and one update receiver is left.
        assertEquals(listOf("简介"), MeKit.texts(MeKit.find(view(page), R.id.magicIndicator2)))
        // Exactly one update receiver of the page's class is registered with the application after
        // the view was rebuilt.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is UserPagerFragment.UserPageUpdateBroadcastReceiver })
        a.onBackPressedDispatcher.onBackPressed()
        MeKit.waitFor { MeKit.current(a).childFragmentManager.fragments.any { it is MeFragment && it.view != null } }
        // The same holds for the me tab's receiver once its view is back.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is MeFragment.MeUpdateBroadcastReceiver })

        val u = runBlocking { WoApiImpl.getTeacherInfo(mutableMapOf("teacherUid" to me.uid)) }.data
        assertEquals("新名字", u.nickName)
        assertEquals("喜欢安静地聊天", u.introduction)
        // Labels are stored comma-separated in recommend, so the new label must be one of the
        // parts.
        assertTrue(u.recommend!!.split(",").contains("爱读书"))
        // The avatar the server serves must be byte-identical to the picked file.
        assertArrayEquals(picture.readBytes(), get(u.avatarUrl!!))

        // A new edit screen opened with the uid must read the saved values back from the server.
        f = MeKit.current(MeKit.open(R.id.navigation_editUserFragment, bundleOf("uid" to me.uid))) as EditUserFragment
        MeKit.waitFor { text(f, R.id.tv_nickname) == "新名字" }
        assertEquals("喜欢安静地聊天", text(f, R.id.tvContent))
        assertTrue(MeKit.texts(MeKit.find(view(f), R.id.flex_label)).contains("爱读书"))
        MeKit.waitFor { f.qiNiu() }
        pick(f, MeKit.picture())
        f.requireActivity().onBackPressedDispatcher.onBackPressed() // leaves before the upload answers
        // Even after the fragment has been left, the upload's answer still sets uploadUrl.
        MeKit.waitFor { (MeKit.field(f, "uploadUrl") as String?).orEmpty().isNotEmpty() }
    }

    /**
     * True once the fragment has loaded its upload configuration into the private qiNiuConfig
     * field.
     */
    private fun EditUserFragment.qiNiu() = MeKit.field(this, "qiNiuConfig") != null

    @Test
    fun switchingRoleChangesTheMainScreen() {
        // A fixed account whose role switch row is shown once the profile loads.
        MeKit.login("13800000004")
        CacheUtil.setClientType(0)
        var a = MeKit.open(R.id.navigation_user_meFragment)
        val f = MeKit.current(a)
        // The switch row appears only after the profile has loaded.
        MeKit.waitFor { MeKit.find<View>(view(f), R.id.switchRoleRl).visibility == View.VISIBLE }
        assertEquals("切换车端", text(f, R.id.tv_roleDes))
        MeKit.tap(MeKit.find(view(f), R.id.switchRoleRl))
        // The tap changes the cached client type at once and starts MainActivity again.
        assertTrue(CacheUtil.isClientExpert())
        // The started intent is replayed in a new activity, which must show the expert container
        // and hide the user one.
        a = MeKit.start(MeKit.nextStarted()!!.also { assertEquals(MainActivity::class.java.name, it.component!!.className) })
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.expert_container).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.user_container).visibility)

        MeKit.tap(a.findViewById(R.id.navigation_me))
        val me = MeKit.current(a).childFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        MeKit.waitFor { me.view != null && text(me, R.id.tv_username) == MeKit.serverUser().nickName }
        // The me tab of the expert screen offers the switch back to the user role.
        MeKit.tap(MeKit.find(view(me), R.id.switchRoleRl))
        assertFalse(CacheUtil.isClientExpert())
        a = MeKit.start(MeKit.nextStarted()!!)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.user_container).visibility)
    }

    @Test
    fun greetingIsSavedAndEdited() {
        MeKit.login(MeKit.newMobile())
        val f = MeKit.current(MeKit.open(R.id.navigation_sayHiSetting))
        val add = MeKit.find<View>(view(f), R.id.iv_add_sayHi)
        val shown = MeKit.find<View>(view(f), R.id.sayHiLL)
        MeKit.waitFor { add.visibility == View.VISIBLE }
        MeKit.tap(add)
        // Confirming empty input saves nothing on the server.
        MeKit.dialog().apply { findViewById<EditText>(R.id.txt_input).setText(""); findViewById<View>(R.id.btn_okay).performClick() }
        MeKit.settle()
        assertTrue(runBlocking { WoApiImpl.getGreeting(mutableMapOf()) }.data.list.isEmpty())
        MeKit.tap(add)
        MeKit.dialog().apply { findViewById<EditText>(R.id.txt_input).setText("你好，很高兴认识你"); findViewById<View>(R.id.btn_okay).performClick() }
        MeKit.waitFor { MeKit.texts(shown) == listOf("你好，很高兴认识你") }
        // Once a greeting exists, the add button is hidden.
        assertEquals(View.GONE, add.visibility)
        val saved = runBlocking { WoApiImpl.getGreeting(mutableMapOf()) }.data.list.single()
        assertEquals("你好，很高兴认识你", saved.greeting)

        MeKit.tap(MeKit.find(view(f), R.id.sayHiRL))
        val input = MeKit.dialog().findViewById<EditText>(R.id.txt_input)
        // Tapping the saved greeting opens the dialog filled with its text.
        assertEquals("你好，很高兴认识你", input.text.toString())
        input.setText("晚上好，想聊聊吗")
        MeKit.dialog().findViewById<View>(R.id.btn_okay).performClick()
        MeKit.waitFor { MeKit.texts(shown) == listOf("晚上好，想聊聊吗") }
        val edited = runBlocking { WoApiImpl.getGreeting(mutableMapOf()) }.data.list.single()
        // The edit keeps the record's id and only changes its text.
        assertEquals(saved.id to "晚上好，想聊聊吗", edited.id to edited.greeting)
        // The newest greeting is also kept in the cache.
        assertEquals("晚上好，想聊聊吗", CacheUtil.getNewestSayHi()!!.greeting)
    }

    @Test
    fun feedbackWithTextAndPictureReachesTheServerAndEmptyIsRefused() {
        val me = MeKit.login(MeKit.newMobile()).user!!
        val a = MeKit.open(R.id.navigation_systemSetFragment)
        MeKit.tap(MeKit.find(view(MeKit.current(a)), R.id.feedbackRL))
        val f = MeKit.current(a) as FeedbackFragment
        // Saving with no text shows a toast and sends nothing.
        MeKit.tap(MeKit.find(view(f), R.id.tv_save))
        assertEquals("请输入反馈内容", MeKit.toast())
        assertTrue(serverFeedback(me.uid).isEmpty())

        MeKit.waitFor { MeKit.field(f, "qiNiuConfig") != null }
        val picture = MeKit.picture()
        pick(f, picture)
        // One picked picture brings the list to two entries, with the picture at index 0.
        MeKit.waitFor { f.dataList.size == 2 }
        MeKit.waitFor { (MeKit.find<RecyclerView>(view(f), R.id.sayHiCardRv).adapter?.itemCount ?: 0) == 2 }
        MeKit.find<EditText>(view(f), R.id.tvContent).setText("消息提醒有时收不到")
        MeKit.tap(MeKit.find(view(f), R.id.tv_save))
        MeKit.waitFor { MeKit.toast() == "意见反馈成功" }
        assertTrue(MeKit.current(a) is SystemSetFragment)
        val record = serverFeedback(me.uid).single()
        assertEquals("消息提醒有时收不到", record["content"])
        val images = record["images"] as List<*>
        // Only the first entry's URL reaches the server as an image.
        assertEquals(listOf(f.dataList[0].url), images)
        // The stored image must be the picked file, byte for byte.
        assertArrayEquals(picture.readBytes(), get(images[0] as String))
    }

    @Test
    fun aboutShowsTheVersionAndItsPages() {
        MeKit.login(MeKit.newMobile())
        val a = MeKit.open(R.id.navigation_systemSetFragment)
        // The version shown on both screens comes from the package info, with a V in front.
        val version = a.packageManager.getPackageInfo(a.packageName, 0).versionName
        assertTrue(version!!.isNotEmpty())
        assertEquals("当前版本V$version", text(MeKit.current(a), R.id.tv_versionCode))
        MeKit.tap(MeKit.find(view(MeKit.current(a)), R.id.guanyuRl))
        val intro = MeKit.current(a) as IntroFragment
        assertEquals("V$version", text(intro, R.id.tvVersionCode))
        MeKit.tap(MeKit.find(view(intro), R.id.tvPrivy))
        // The privacy link opens the web view activity with a title and a non-empty page URL as
        // extras.
        val page: Intent = MeKit.nextStarted()!!
        assertEquals(JCWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("隐私政策", page.getStringExtra("title"))
        assertTrue(page.getStringExtra("h5Url")!!.isNotEmpty())
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndOpensLogin() {
        val session = MeKit.login(MeKit.newMobile()).session
        val a = MeKit.open(R.id.navigation_systemSetFragment)
        MeKit.tap(MeKit.find(view(MeKit.current(a)), R.id.logOut))
        val dialog = MeKit.dialog()
        assertTrue(MeKit.texts(dialog.window!!.decorView).contains("确定要退出登录？"))
        // The confirm button is found by its text inside the dialog's decor view.
        MeKit.byText(dialog.window!!.decorView, "确定")!!.performClick()
        MeKit.waitFor { MeKit.toast() == "退出登录成功" }
        assertEquals(LoginActivity::class.java.name, MeKit.nextStarted()!!.component!!.className)
        assertFalse(CacheUtil.isLogin())
        // The old session is sent straight to the server's user detail endpoint, without the app's
        // client.
        val c = URL(TestSupport.server.url() + "ace/user/basic/detail").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.use { it.write(JSONObject().put("session", session).put("role", 1).toString().toByteArray()) }
        // The server answers code 20 for the session that was logged out.
        assertEquals(20, JSONObject(c.inputStream.use { String(it.readBytes()) }).getInt("code"))
    }
}
