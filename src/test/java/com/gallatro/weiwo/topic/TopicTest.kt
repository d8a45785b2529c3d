/*
 * Drives the topic screens end to end against the stub server. It covers writing a topic with
 * pictures, listing a user's topics on their profile and opening one, and binding a row that has
 * no user data. It also covers surviving activity recreation, liking, unliking and deleting
 * comments, and deleting or reporting a topic from its more sheet. Most tests sign in with
 * TopicKit.login, create data with TopicKit.publish, open a screen and tap views after
 * TopicKit.tap's delay. They then compare what is shown with what TopicKit.feeds, comments or
 * records read back from the server. Private fields such as picList and mCommentsAdapter are read
 * by reflection through TopicKit.field.
 */
package com.gallatro.weiwo.topic

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.topic.TopicKit.byText
import com.gallatro.weiwo.topic.TopicKit.current
import com.gallatro.weiwo.topic.TopicKit.field
import com.gallatro.weiwo.topic.TopicKit.tap
import com.gallatro.weiwo.topic.TopicKit.texts
import com.gallatro.weiwo.topic.TopicKit.toast
import com.gallatro.weiwo.topic.TopicKit.waitFor
import com.gallatro.weiwo.ui.interest.CommentsAdapter
import com.gallatro.weiwo.ui.interest.TopicThemeAdapter
import com.gallatro.weiwo.ui.interest.WriteTopicActivity
import com.google.gson.Gson
import com.ixnovik.http.model.TopicFeeds
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TopicTest {
    /**
     * A getter, so each use asks RuntimeEnvironment for the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() { TestSupport.server }

    /**
     * Opens the write screen with the topic class and theme extras it needs, then waits until its
     * private qiNiuConfig field is non-null before any tap is made.
     */
    private fun writeScreen(): WriteTopicActivity = Robolectric.buildActivity(WriteTopicActivity::class.java,
        Intent(app, WriteTopicActivity::class.java).putExtra("topicClassName", "日常分享").putExtra("topicThemeId", "3"))
        .setup().get().also { a -> waitFor { field(a, "qiNiuConfig") != null } }

    /** A picked picture as the picker hands it back: compressed, or (under the size threshold) only its own file. */
    private fun picture(n: Int, compressed: Boolean = true): LocalMedia = LocalMedia().apply {
        // Each call writes a fresh 200-byte file in the cache directory, named with n and nanoTime
        // so that repeated calls do not collide.
        val f = File(app.cacheDir, "topic$n-${System.nanoTime()}.png").apply { writeBytes(ByteArray(200) { (it * n).toByte() }) }
        path = "content://media/external/images/media/$n"; realPath = f.path; mimeType = "image/png"
        // The uncompressed variant leaves compressPath unset; the publish test passes one such
        // picture and still expects both images to reach the server.
        if (compressed) { compressPath = f.path; isCompressed = true }
    }

    @Test
    fun publishWithTwoPicturesRefusesAThirdAndSendsNoEmptyTopic() {
        // The first half sends with no text and no pictures; the screen must stay open, and the
        // server must hold no topic for this user.
        val me = TopicKit.login("写手")
        val empty = writeScreen()
        tap(empty.findViewById(R.id.tv_send_topic))
        // The sleep and settle give any request the send tap might have started time to finish
        // before the test checks that nothing was published.
        Thread.sleep(300); TopicKit.settle()
        assertFalse(empty.isFinishing)
        assertTrue(TopicKit.feeds(me.user!!.uid).isEmpty())

        val a = writeScreen()
        tap(a.findViewById(R.id.iv_write_topic_pic))
        // The picture button opens a sheet, and its tv_picker entry starts the picker for a result
        // with request code 1001.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker))
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(1001, picker.requestCode)
        // The result is delivered in the picker's own intent format with one compressed and one
        // uncompressed picture; the screen must add both to picList and to its adapter.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picture(1), picture(2, compressed = false))))
        waitFor { (field(a, "picList") as List<*>).size == 2 }
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rv_write_pic).adapter!!.itemCount)
        // With two pictures already held, a third tap must be refused with the limit toast.
        tap(a.findViewById(R.id.iv_write_topic_pic))
        assertEquals("亲，最多上传2张图片！", toast())
        a.findViewById<EditText>(R.id.tv_input).setText("今天天气真好")
        tap(a.findViewById(R.id.tv_send_topic))
        // A successful send finishes the screen. The server then holds exactly one topic with the
        // typed text and two images, each image URL served from the stub server.
        waitFor { a.isFinishing }
        val feed = TopicKit.feeds(me.user!!.uid).single()
        assertEquals("今天天气真好", feed.text)
        assertEquals(2, feed.images.size)
        assertTrue(feed.imgUrls.all { it.startsWith(TestSupport.server.url()) })
    }

    @Test
    fun profileListsTheUsersTopicsAndTheDetailShowsOne() {
        val me = TopicKit.login("小明")
        TopicKit.publish("第一条"); TopicKit.publish("第二条")
        val a = TopicKit.openProfile(me)
        waitFor { byText(a.window.decorView, "第一条") != null && byText(a.window.decorView, "第二条") != null }
        // The header comes from its own request, which may answer after the list.
        waitFor { texts(a.window.decorView).contains("小明") }
        // TopicKit.row climbs from the text view to its ancestor directly under topicRv, which
        // must have a click listener for tap's check to pass.
        tap(TopicKit.row(byText(a.window.decorView, "第一条")!!))
        waitFor { current(a).javaClass.simpleName == "TopicDetailFragment" }
        val v = current(a).requireView()
        waitFor { v.findViewById<TextView>(R.id.tv_topicContent).text == "第一条" }
        assertEquals("小明", v.findViewById<TextView>(R.id.tv_username).text)
        // With no comments, the count label shows the word 评论 instead of a number.
        assertEquals("评论", v.findViewById<TextView>(R.id.tv_comment_count).text)
    }

    @Test
    fun aRowWithoutUserDataShowsItsOwnTextNotThePreviousRows() {
        // Binds one view holder to a row that has userVO and then to one whose userVO is null, as
        // happens when a row is reused; the second bind must not keep anything from the first.
        val adapter = TopicThemeAdapter()
        adapter.setNewData(listOf("""{"text":"有主的帖","userVO":{"nickName":"主人"}}""", """{"text":"无主的帖","userVO":null}""")
            .map { Gson().fromJson(it, TopicFeeds::class.java) })
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // After the second bind, tvUsername must hold that row's own text and tvPublishName must
        // be empty, so 主人 from the first row is gone.
        assertEquals("无主的帖", row.binding.tvUsername.text)
        assertEquals("", row.binding.tvPublishName.text)
    }

    @Test
    fun aProfileRecreatedBySystemStillListsOnlyItsOwnersTopics() {
        // Another user publishes first, so the server holds a topic that must not appear on 重建者's
        // profile.
        TopicKit.login("旁人"); TopicKit.publish("旁人的帖子")
        val me = TopicKit.login("重建者"); TopicKit.publish("重建者的帖子")
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        TopicKit.openProfile(me, c = c)
        // recreate destroys and rebuilds the activity; the rebuilt profile must still list only
        // its owner's topic.
        c.recreate()
        waitFor { byText(c.get().window.decorView, "重建者的帖子") != null }
        assertEquals(null, byText(c.get().window.decorView, "旁人的帖子"))
    }

    @Test
    fun commentLikeUnlikeAndDeleteReachTheServer() {
        val me = TopicKit.login("评论者")
        val feed = TopicKit.publish("有人吗")
        val a = TopicKit.openDetail(me, "有人吗")
        val v = current(a).requireView()
        // The comment is typed into the detail's own input and sent with tv_send, so it goes
        // through the screen's request path instead of a direct API call.
        v.findViewById<EditText>(R.id.tv_input).setText("第一条评论")
        tap(v.findViewById(R.id.tv_send))
        val rv = v.findViewById<RecyclerView>(R.id.comments_rv)
        waitFor { byText(rv, "第一条评论") != null }
        // The adapter is read by reflection, so the new comment can be checked as the first entry
        // of its data as well as on the server.
        val adapter = field(current(a), "mCommentsAdapter") as CommentsAdapter
        assertEquals("第一条评论", adapter.data[0].content)
        assertEquals(listOf("第一条评论"), TopicKit.comments(feed.id).map { it.content })

        // The first tap likes and the second unlikes; each time, both the row's counter and the
        // server's likeCount must follow, from 0 to 1 and back to 0.
        tap(rv.findViewById(R.id.tv_like))
        waitFor { rv.findViewById<TextView>(R.id.tv_like).text == "1" }
        assertEquals(1, TopicKit.comments(feed.id)[0].likeCount)
        tap(rv.findViewById(R.id.tv_like))
        waitFor { rv.findViewById<TextView>(R.id.tv_like).text == "0" }
        assertEquals(0, TopicKit.comments(feed.id)[0].likeCount)

        (rv.findViewById<TextView>(R.id.tv_comment).parent.parent as android.view.View).performLongClick()
        // The long click above is made on tv_comment's grandparent, the row that handles it. It
        // must remove the comment from the adapter and from the server, with the 评论已删除 toast as
        // the signal to check.
        waitFor { toast() == "评论已删除" }
        assertTrue(adapter.data.isEmpty())
        assertTrue(TopicKit.comments(feed.id).isEmpty())
    }

    @Test
    fun ownerDeletesTheTopic() {
        val me = TopicKit.login("删帖人")
        TopicKit.publish("留下的"); TopicKit.publish("要删的帖子")
        val a = TopicKit.openDetail(me, "要删的帖子")
        // On the signed-in owner's own topic, the more sheet's tv_takePic entry reads 删除.
        tap(current(a).requireView().findViewById(R.id.iv_more))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("删除", sheet.findViewById<TextView>(R.id.tv_takePic).text)
        tap(sheet.findViewById(R.id.tv_takePic))
        // Deleting returns to the profile pager, and the server keeps only the other topic.
        waitFor { toast() == "帖子已删除" && current(a).javaClass.simpleName == "GeneralUserPagerFragment" }
        assertEquals(listOf("留下的"), TopicKit.feeds(me.user!!.uid).map { it.text })
        waitFor { byText(a.window.decorView, "留下的") != null }
        assertEquals(null, byText(a.window.decorView, "要删的帖子"))
        // After returning to the profile, exactly one visible 发布 text must remain.
        assertEquals(1, texts(a.window.decorView).count { it == "发布" })
    }

    @Test
    fun anotherUsersTopicIsReported() {
        val author = TopicKit.login("作者")
        val feed = TopicKit.publish("别人的帖子")
        // The reader signs in after the author, so the topic opened from the author's profile
        // belongs to someone else and the sheet offers 举报.
        val reader = TopicKit.login("读者")
        val a = TopicKit.openDetail(author, "别人的帖子")
        tap(current(a).requireView().findViewById(R.id.iv_more))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("举报", sheet.findViewById<TextView>(R.id.tv_takePic).text)
        tap(sheet.findViewById(R.id.tv_takePic))
        // tv_saorao_ad is tapped in the dialog that the report entry opens next. The stored report
        // must carry the reader's uid, the topic id as target and type "0".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_saorao_ad))
        waitFor { toast() == "举报成功，感谢你的反馈" }
        // records copies the server's "reports" list by reflection while holding the lock of its
        // state object.
        assertTrue(TopicKit.records("reports").any { it["uid"] == reader.user!!.uid && it["target"] == feed.id && it["type"] == "0" })
    }

    @Test
    fun authorAvatarOpensTheirProfileWithTheirTopics() {
        val author = TopicKit.login("头像主人")
        TopicKit.publish("主人的帖子一"); TopicKit.publish("主人的帖子二")
        // The visitor is the signed-in user, so tapping the avatar must open the author's profile
        // instead of the visitor's.
        TopicKit.login("访客")
        val a = TopicKit.openDetail(author, "主人的帖子一")
        tap(current(a).requireView().findViewById(R.id.iv_uer_logo))
        waitFor { current(a).javaClass.simpleName == "GeneralUserPagerFragment" && current(a).isResumed }
        val v = current(a).requireView()
        // The test waits for both the header name and the other topic, because the header and the
        // list arrive through separate requests.
        waitFor { v.findViewById<TextView>(R.id.tv_username).text == "头像主人" && byText(v, "主人的帖子二") != null }
        assertTrue(byText(v, "主人的帖子一") != null)
    }
}
