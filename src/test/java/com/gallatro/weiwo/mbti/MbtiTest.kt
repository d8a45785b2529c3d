/*
 * Exercises the scale-test (MBTI) screens end to end against the stub server, from the list of
 * free and paid tests through the question chat to paying for a locked test. The helpers build on
 * each other: list opens the screen and waits for rows, row waits for a bound holder, locked reads
 * the lock icon of every row, and take answers a whole test through the chat's option bar. Every
 * expectation is checked against what the server returns through the app's own client, WoApiImpl.
 * Each test signs in first, because the list and the answers belong to the signed-in session.
 */
package com.gallatro.weiwo.mbti

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.me.MeKit
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.ui.well.MBTIChatFragment
import com.gallatro.weiwo.ui.well.MBTIFragment
import com.gallatro.weiwo.utils.CacheUtil
import com.ixnovik.http.WoApiImpl
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.WoServer

/**
 * Each test runs under Robolectric, so taps, navigation and network replies only advance when
 * MeKit settles the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class MbtiTest {

    /**
     * Returns the activity as well, because later steps read the current fragment from it and
     * navigate or press back through it.
     */
    private fun list(): Pair<MainActivity, RecyclerView> {
        val a = MeKit.open(R.id.navigation_mbti)
        val rv = MeKit.find<RecyclerView>(MeKit.current(a).requireView(), R.id.balanceCardRv)
        // The adapter fills only after the list request answers, so callers get a list that
        // already has rows.
        MeKit.waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        return a to rv
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // A holder exists only once its row has been laid out, so the looper is run until the
        // position is bound before its view is read.
        MeKit.waitFor { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Lists one flag per adapter position, in list order, that is true when the lock icon is
     * visible; row is called for every position, so each row must be able to bind.
     */
    private fun locked(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<View>(R.id.mbtiLock_img).visibility == View.VISIBLE }

    /** Opens test [index] from the list and taps answer [choice] of every question; the rows of the chat when done. */
    private fun take(index: Int, choice: Int): List<String> {
        // The list is opened fresh on each call, so calling take twice in one test starts the same
        // test over from the list.
        val (a, rv) = list()
        MeKit.tap(row(rv, index))
        val chat = MeKit.current(a) as MBTIChatFragment
        val bottom = MeKit.find<LinearLayout>(chat.requireView(), R.id.bottomLL)
        // The options are disabled between questions, so each pass waits until the chosen option
        // is enabled again or the bar has gone; a GONE bar marks the end, when the result is
        // shown.
        while (true) {
            MeKit.waitFor { bottom.visibility == View.GONE || bottom.getChildAt(choice)?.isEnabled == true }
            if (bottom.visibility == View.GONE) break
            bottom.getChildAt(choice).performClick()
        }
        // Chat rows are read in display order: question and answer alternate, and the result rows
        // come last.
        return chat.mMBTIChatListAdapter!!.dataList.map { it.title }
    }

    /** The result the server works out for answer [choice] of every question of test [id]. */
    private fun serverResult(id: String, choice: Int) = runBlocking {
        val answers = JSONArray()
        // The answers are built from the server's own question list, taking the answer at index
        // [choice] of each question, the same option take taps.
        WoApiImpl.question(mutableMapOf("dimensionalityId" to id)).data.question.forEach {
            answers.put(JSONObject().put("questionId", it.id).put("answerId", it.answers[choice].answerId))
        }
        // The answers go over as one JSON string, as the chat sends them, and the inner data holds
        // the result fields that are compared with the chat.
        WoApiImpl.answer(mutableMapOf("dimensionalityId" to id, "answer" to answers.toString())).data.data
    }

    @Test
    fun listShowsFreeAndPaidTests() {
        MeKit.login(MeKit.newMobile())
        // The list is read straight from the server so the screen can be compared with the source
        // it was built from.
        val body = runBlocking { WoApiImpl.scaleList(mutableMapOf()) }.data
        val (_, rv) = list()
        val titles = (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(R.id.mbtiTitle_tv).text.toString() }
        // Free tests come first, then paid ones, each in server order.
        assertEquals((body.free.sacaleQuizList + body.pay.sacaleQuizList).map { it.typeName }, titles)
        assertEquals(body.free.sacaleQuizList.map { false } + body.pay.sacaleQuizList.map { true }, locked(rv))
        // Checks that both sections are non-empty, so the two comparisons above can't pass on an
        // empty list.
        assertTrue(body.free.sacaleQuizList.isNotEmpty() && body.pay.sacaleQuizList.isNotEmpty())
    }

    @Test
    fun freeTestShowsTheResultTheServerComputedFromTheAnswers() {
        MeKit.login(MeKit.newMobile())
        val free = runBlocking { WoApiImpl.scaleList(mutableMapOf()) }.data.free.sacaleQuizList[0]
        val questions = runBlocking { WoApiImpl.question(mutableMapOf("dimensionalityId" to free.id)) }.data.question
        // The same free test is taken twice, once with the first option throughout and once with
        // the second.
        val first = take(0, 0)
        val second = take(0, 1)
        // every question was asked, each followed by the answer tapped, then the result rows
        assertEquals(questions.map { it.question }, first.take(questions.size * 2).filterIndexed { i, _ -> i % 2 == 0 })
        assertEquals(questions.map { it.answers[0].answer }, first.take(questions.size * 2).filterIndexed { i, _ -> i % 2 == 1 })
        val r0 = serverResult(free.id, 0)
        val r1 = serverResult(free.id, 1)
        // The result fills the last two rows: description first, then the result title.
        assertEquals(listOf(r0.tarotDesc, r0.tarot), first.takeLast(2))
        assertEquals(listOf(r1.tarotDesc, r1.tarot), second.takeLast(2))
        // The two answer sets must produce different final rows, so the result depends on the
        // answers.
        assertNotEquals(first.last(), second.last())
    }

    /** A submission that fails (the session lapsed) can be sent again; after a return the test starts afresh. */
    @Test
    fun failedSubmissionIsSentAgainAndAReturnStartsAfresh() {
        // The number is kept so the same account can sign in again after the session has been
        // spoiled.
        val mobile = MeKit.newMobile()
        val body = MeKit.login(mobile)
        val free = runBlocking { WoApiImpl.scaleList(mutableMapOf()) }.data.free.sacaleQuizList[0]
        val questions = runBlocking { WoApiImpl.question(mutableMapOf("dimensionalityId" to free.id)) }.data.question
        val (a, rv) = list()
        MeKit.tap(row(rv, 0))
        val chat = MeKit.current(a) as MBTIChatFragment
        val bottom = MeKit.find<LinearLayout>(chat.requireView(), R.id.bottomLL)
        questions.indices.forEach {
            MeKit.waitFor { bottom.getChildAt(0)?.isEnabled == true }
            // Just before the last answer, the cached user's session is replaced with "gone", so
            // only the final submission goes out with a session the server does not know.
            if (it == questions.size - 1) CacheUtil.setUser(body.apply { session = "gone" })
            bottom.getChildAt(0).performClick()
        }
        // The option is enabled again after the failed submission, so the same answer can be sent
        // again.
        MeKit.waitFor { bottom.getChildAt(0)?.isEnabled == true }
        // Signing in again restores a working session before the retry.
        MeKit.login(mobile)
        bottom.getChildAt(0).performClick()
        MeKit.waitFor { bottom.visibility == View.GONE }
        val r = serverResult(free.id, 0)
        assertEquals(listOf(r.tarotDesc, r.tarot), chat.mMBTIChatListAdapter!!.dataList.map { it.title }.takeLast(2))

        // Moving to the list and pressing back rebuilds the chat fragment's view, so the option
        // bar is looked up again through chat.view instead of the old bottom reference.
        MeKit.nav(a).navigate(R.id.navigation_mbti)
        MeKit.settle()
        a.onBackPressedDispatcher.onBackPressed()
        MeKit.waitFor {
            val options = chat.view?.findViewById<LinearLayout>(R.id.bottomLL)
            // Afresh means the options are shown and enabled and the chat holds only the first
            // question.
            options?.visibility == View.VISIBLE && options.getChildAt(0)?.isEnabled == true &&
                chat.mMBTIChatListAdapter!!.dataList.map { it.title } == listOf(questions[0].question)
        }
    }

    @Test
    fun paidTestStaysLockedUntilPaidAndShortBalanceOpensTheWallet() {
        val mobile = MeKit.newMobile()
        MeKit.login(mobile)
        val body = runBlocking { WoApiImpl.scaleList(mutableMapOf()) }.data
        // Free rows come first, so the number of free tests is the position of the first paid row.
        val paid = body.free.sacaleQuizList.size
        // var, because after a back press the list view is rebuilt and must be found again.
        var (a, rv) = list()
        MeKit.tap(row(rv, paid))
        // Tapping a locked row does not leave the list; it opens a payment sheet instead.
        assertTrue(MeKit.current(a) is MBTIFragment)
        var sheet = MeKit.dialog()
        // The sheet shows the price the server gave for the paid section.
        assertEquals(body.pay.payPrice.toString(), sheet.findViewById<TextView>(R.id.tv_price).text.toString())
        sheet.findViewById<View>(R.id.tv_scale_paid).performClick()
        MeKit.waitFor { MeKit.toast() != null }
        assertEquals("余额不足，请先充值", MeKit.toast())
        assertEquals(MyWalletActivity::class.java.name, MeKit.nextStarted()?.component?.className)
        // The server refuses the questions of the unpaid test with code 9013.
        assertEquals(9013, runBlocking { WoApiImpl.question(mutableMapOf("dimensionalityId" to body.pay.sacaleQuizList[0].id)) }.code)
        assertTrue(locked(rv)[paid])
        // back from a free test, the failed payment is not reported again
        MeKit.tap(row(rv, 0))
        a.onBackPressedDispatcher.onBackPressed()
        MeKit.settle()
        rv = MeKit.find(MeKit.current(a).requireView(), R.id.balanceCardRv)
        MeKit.waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // nextStartedActivity removes each intent it returns, so null here means no second wallet
        // screen was started on the way back.
        assertEquals(null, MeKit.nextStarted())

        // The account gets 100 credit on the stub server before paying again.
        WoServer.credit(mobile, 100)
        MeKit.tap(row(rv, paid))
        sheet = MeKit.dialog()
        sheet.findViewById<View>(R.id.tv_scale_paid).performClick()
        MeKit.waitFor { MeKit.toast() == "支付成功" }
        // After the payment no row is locked at all, paid ones included.
        assertTrue(locked(rv).none { it })
        // The balance drops by the price: with a price of 30, 100 becomes 70.
        assertEquals(100 - body.pay.payPrice, runBlocking { WoApiImpl.userBalance(mutableMapOf()) }.data.credit)
        MeKit.tap(row(rv, paid))
        val chat = MeKit.current(a) as MBTIChatFragment
        MeKit.waitFor { MeKit.find<LinearLayout>(chat.requireView(), R.id.bottomLL).childCount > 0 }
        // The chat title names the first paid test, the one at position paid.
        assertEquals(body.pay.sacaleQuizList[0].typeName, MeKit.find<TextView>(chat.requireView(), R.id.tv_title).text.toString())
    }
}
