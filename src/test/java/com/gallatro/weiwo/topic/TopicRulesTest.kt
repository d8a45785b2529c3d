/*
 * Checks topic rules that need little setup on screen: TopicUtils' relative time labels, the write
 * screen closing when it lacks its topic-class extras, the profile's empty and server-error
 * states, the detail screen leaving when opened with no topic, and how an earlier comment shows in
 * the hot area and takes a like. Each test reads TestSupport.server first. It signs in through
 * TopicKit and then polls the main looper with waitFor until the expected text or fragment
 * appears.
 */
package com.gallatro.weiwo.topic

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.topic.TopicKit.byText
import com.gallatro.weiwo.topic.TopicKit.current
import com.gallatro.weiwo.topic.TopicKit.tap
import com.gallatro.weiwo.topic.TopicKit.waitFor
import com.gallatro.weiwo.ui.interest.TopicUtils
import com.gallatro.weiwo.ui.interest.WriteTopicActivity
import com.ixnovik.http.WoApiImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TopicRulesTest {
    /**
     * Reads TestSupport.server before every test only for the side effect of touching it; the
     * value is discarded.
     */
    @Before
    fun server() { TestSupport.server }

    @Test
    fun timesReadAsHowLongAgoWithTheWeekday() {
        // Both helpers measure back from this one captured now, so each expected label and the
        // weekday appended to it describe the same instant. For example, ago(300_000) must equal
        // "5分钟前 " followed by week(300_000).
        val now = System.currentTimeMillis()
        fun ago(ms: Long) = TopicUtils.formatTimes(now - ms)
        fun week(ms: Long) = TopicUtils.getWeek(now - ms)
        // Thirty seconds ago is the one case checked that carries no weekday suffix.
        assertEquals("刚刚", ago(30_000))
        assertEquals("5分钟前 " + week(300_000), ago(300_000))
        assertEquals("3小时前 " + week(3 * 3_600_000L), ago(3 * 3_600_000L))
        assertEquals("2天前 " + week(2 * 86_400_000L), ago(2 * 86_400_000L))
        // Forty days back, the label is expected to be the full yyyy-MM-dd date of that instant,
        // then a space and its weekday, instead of a count of days.
        val old = 40 * 86_400_000L
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date(now - old)) + " " + week(old), ago(old))
        // getWeek is also checked on one fixed calendar day at noon, whose weekday must read 星期一.
        val monday = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 1, 12, 0) }.timeInMillis
        assertEquals("星期一", TopicUtils.getWeek(monday))
    }

    @Test
    fun writeScreenWithoutATopicClassCloses() {
        TopicKit.login("无话题")
        // This build passes none of the topicClassName and topicThemeId extras that TopicTest's
        // writeScreen supplies, so the activity must already be finishing when setup returns.
        assertTrue(Robolectric.buildActivity(WriteTopicActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun aUserWithoutTopicsSeesTheEmptyPage() {
        val a = TopicKit.openProfile(TopicKit.login("空空"))
        waitFor { byText(a.window.decorView, "暂无数据") != null }
    }

    @Test
    fun aProfileTheServerCannotFindShowsItsError() {
        // The ucode "nobody" matches no user, so the header request for it fails and its error
        // text must be shown.
        val a = TopicKit.openProfile(TopicKit.login("找不到"), ucode = "nobody")
        waitFor { byText(a.window.decorView, "用户不存在") != null }
    }

    @Test
    fun aTopicDetailWithoutItsTopicGoesBack() {
        TopicKit.login("无帖")
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The detail action is navigated with no arguments, so the screen has no topic; the test
        // only waits for some other fragment to replace it.
        Navigation.findNavController(a, R.id.nav_host_fragment).navigate(R.id.action_navigation_topicDetail)
        waitFor { current(a).javaClass.simpleName != "TopicDetailFragment" }
    }

    @Test
    fun earlierCommentsShowAsHotAndListedAndAHotLikeCounts() {
        val me = TopicKit.login("热评")
        val feed = TopicKit.publish("热门帖")
        // The comment is written through the API before the detail opens, so it already exists
        // when the page loads and appears both in hotCommentLL and in the list.
        runBlocking { WoApiImpl.writeComment(mutableMapOf("feed_id" to feed.id, "content" to "旧评论")) }
        val v = current(TopicKit.openDetail(me, "热门帖")).requireView()
        val hot = v.findViewById<LinearLayout>(R.id.hotCommentLL)
        assertEquals(View.VISIBLE, hot.visibility)
        assertEquals("热评", hot.findViewById<TextView>(R.id.tv_user_name).text)
        waitFor { byText(v.findViewById(R.id.comments_rv), "旧评论") != null }
        assertEquals("1", v.findViewById<TextView>(R.id.tv_comment_count).text)
        // Swiping up asks for the next page; with a single comment, the list must end with the
        // 没有更多数据了 footer.
        TestSupport.swipeUp(v.findViewById(R.id.comments_rv))
        waitFor { byText(v.findViewById(R.id.comments_rv), "没有更多数据了") != null }
        // Liking the hot copy must raise its own counter to 1 and the server's likeCount for that
        // one comment.
        tap(hot.findViewById(R.id.tv_like))
        waitFor { hot.findViewById<TextView>(R.id.tv_like).text == "1" }
        assertEquals(1, TopicKit.comments(feed.id)[0].likeCount)
    }
}
