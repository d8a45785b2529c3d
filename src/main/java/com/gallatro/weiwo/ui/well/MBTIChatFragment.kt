/*
 * Runs a questionnaire as a chat, one question at a time. It loads the questions for the
 * dimensionalityId argument and shows the first question with its options as tappable views in
 * bottomLL. Each tap adds the chosen answer and the next question as rows. mAdapterData is the
 * transcript shared by the list adapter and the submission. It holds question and answer rows in
 * alternating pairs, so its size divided by two is the index of the current question. After the
 * last answer, reqAnswer sends the id pairs, and rows from answerState are appended while the
 * options are hidden.
 */
package com.gallatro.weiwo.ui.well

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ixnovik.http.model.Answers
import com.ixnovik.http.model.Question
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showEmpty
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentMtiChatBinding
import com.kingja.loadsir.core.LoadService
import kotlinx.android.synthetic.main.fragment_mti_chat.*
import org.json.JSONArray
import org.json.JSONObject

class MBTIChatFragment :
    BaseFragment<BaseViewModel, FragmentMtiChatBinding>() {


    /**
     * Read from the arguments in initView; lazyLoadData and reqAnswer assert it is not null.
     */
    private var dimensionalityId: String? = ""

    private var typeName: String? = ""

    /**
     * Questions from the last successful load, in the order they are asked; emptied when a load
     * fails.
     */
    var mQuestionList: MutableList<Question> = mutableListOf()

    private val mMBTIViewModel: MBTIViewModel by viewModels()

    var mMBTIChatListAdapter: MBTIChatListAdapter? = null

    /**
     * Transcript rows in question, answer order; after each change the adapter receives a copy of
     * it through addData.
     */
    var mAdapterData = mutableListOf<MBTIChatModel>()

    /**
     * Option views now in bottomLL, kept so the click handler and a failed submission can turn
     * them all off or on together.
     */
    var mItemViews = mutableListOf<View>()

    private lateinit var loadsir: LoadService<Any>

    override fun layoutId(): Int = R.layout.fragment_mti_chat

    override fun lazyLoadData() {
        // The result arrives later through questionState in createObserver; initView must have set
        // loadsir and dimensionalityId before this runs.
        showLoading(loadsir)
        mMBTIViewModel.question(dimensionalityId!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        dimensionalityId = arguments?.getString("dimensionalityId")
        typeName = arguments?.getString("typeName")
        // The title falls back to an empty string when typeName is missing or empty; the
        // navigation action goes back.
        init(
            toolbar,
            toolbar,
            if (typeName?.isNotEmpty() == true) typeName!! else ""
        ) {
            requireActivity().onBackPressed()
        }
        mMBTIChatListAdapter = MBTIChatListAdapter(requireContext())
        mDatabind.balanceCardRv.adapter = mMBTIChatListAdapter
        // One column, so the grid lays rows out as a vertical list.
        mDatabind.balanceCardRv.layoutManager = GridLayoutManager(context, 1)

        // Wraps the list in a load-state holder whose retry callback reloads the questions.
        loadsir = mDatabind.balanceCardRv.loadServiceInit {
            showLoading(loadsir)
            lazyLoadData()
        }

    }

    override fun createObserver() {
        mMBTIViewModel.questionState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                if (resultState.listData.isNotEmpty()) {
                    // Only the first question is shown at first. Each later one is added after the
                    // previous one is answered. Each load starts the rows afresh, as the new view's
                    // list and options do.
                    mQuestionList = resultState.listData
                    mAdapterData.clear()
                    mAdapterData.add(questionToAdapterDataParser(mQuestionList[0]))
                    mMBTIChatListAdapter?.addData(mAdapterData)
                    buildAnswerView(mQuestionList[0].answers)

                } else {
                    loadsir.showEmpty()
                }
            } else {
                mQuestionList = mutableListOf()
                loadsir.showError(resultState.errMessage)
            }
        })


        mMBTIViewModel.answerState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // Result rows are flagged as questions, so the adapter draws them with the
                // question layout; each is added only when its text is not empty.
                if(it.data?.tarotDesc?.isNotEmpty() == true) {
                    mAdapterData.add(
                        MBTIChatModel(
                            it.data?.id!!,
                            it.data?.tarotDesc!!,
                            it.data?.dimensionalityId!!,
                            true,
                            it.data?.tarotScore!!
                        )
                    )
                }
                if(it.data?.tarot?.isNotEmpty() == true) {
                    mAdapterData.add(
                        MBTIChatModel(
                            it.data?.id!!,
                            it.data?.tarot!!,
                            it.data?.dimensionalityId!!,
                            true,
                            it.data?.tarotScore!!
                        )
                    )
                }
                mMBTIChatListAdapter?.addData(mAdapterData)
                // Hides the options, so no further answer can be tapped after a successful
                // submission.
                mDatabind.bottomLL.visibility = View.GONE
            } else {
                ToastUtils.showShort(it.errorMsg)
                // The options take taps again, so a tap resends the answers.
                mItemViews.forEach { _itemView ->
                    _itemView.isEnabled=true
                    _itemView.isClickable=true
                }
            }
        })

    }


    /**
     * Replaces the options in bottomLL with one view per answer; each view's row model is built up
     * front and captured by its click listener.
     */
    fun buildAnswerView(options: List<Answers>) {
        mDatabind.bottomLL.removeAllViews()
        mItemViews.clear()
        options.forEachIndexed { index, bean ->
            val itemView = View.inflate(requireContext(), R.layout.mbti_answer_item, null)
            val textView: TextView = itemView.findViewById(R.id.tv_answer)
            textView.text = bean.answer
            val adapterDataModel = answerToAdapterDataParser(bean)
            itemView.setOnClickListener {
                // Disables every option after the first tap, so a double tap cannot add two
                // answers. The next call to buildAnswerView creates fresh, enabled views, and a
                // failed submission enables these again.
                mItemViews.forEach { _itemView ->
                    _itemView.isEnabled=false
                    _itemView.isClickable=false
                }
                // Every question already has an answer, which happens only after a failed
                // submission enabled the options again; the tap resends without adding a second
                // answer row. Example: with 3 questions the transcript holds 6 rows, and 6 / 2 =
                // 3.
                if (mQuestionList.size == (mAdapterData.size / 2)) {
                    reqAnswer()
                    return@setOnClickListener
                }
                mAdapterData.add(adapterDataModel)
                // After the answer is added the size is even, and size / 2 is the index of the
                // next question. Example: 3 questions, first answered gives 2 rows, 2 / 2 = 1 < 3,
                // so question 1 is added, making 3 rows, and 3 / 2 = 1 still picks its options.
                if (mQuestionList.size > (mAdapterData.size / 2)) {
                    mAdapterData.add(questionToAdapterDataParser(mQuestionList[(mAdapterData.size / 2)]))
                    buildAnswerView(mQuestionList[(mAdapterData.size / 2)].answers)
                } else {
                    reqAnswer()
                }
                // The adapter copies the whole transcript and redraws, then the list scrolls to
                // the newest row.
                mMBTIChatListAdapter?.addData(mAdapterData)
                if(mAdapterData.isNotEmpty()) {
                    mDatabind.balanceCardRv.scrollToPosition(mAdapterData.size - 1)
                }
            }
            mDatabind.bottomLL.addView(itemView)
            mItemViews.add(itemView)
        }
    }


    /**
     * Question rows carry the question's id, text and dimensionalityId, with an empty score.
     */
    fun questionToAdapterDataParser(question: Question): MBTIChatModel {
        return MBTIChatModel(
            question.id,
            question.question,
            question.dimensionalityId,
            true,
            ""
        )
    }

    /**
     * Answer rows use answerId as their id, keep the score, and have no dimensionalityId.
     */
    private fun answerToAdapterDataParser(answers: Answers): MBTIChatModel {
        return MBTIChatModel(
            answers.answerId,
            answers.answer,
            "",
            false,
            answers.score,
        )
    }

    /**
     * Walks the transcript two rows at a time, pairing each question row's id with the id of the
     * answer row after it, and sends the pairs as a JSON array string; a trailing question with no
     * answer is skipped. Example: 6 rows give three objects, from rows 0 and 1, 2 and 3, 4 and 5.
     */
    fun reqAnswer() {
        val jsonArray = JSONArray()
        var index: Int = 0
        while (index < mAdapterData.size) {
            val jsonObject = JSONObject()
            if (mAdapterData.size > (index + 1)) {
                val question = mAdapterData[index]
                val answer = mAdapterData[index + 1]
                jsonObject.put("questionId", question.id)
                jsonObject.put("answerId", answer.id)
                jsonArray.put(jsonObject)
            }
            index += 2
        }
        mMBTIViewModel.answer(dimensionalityId!!, jsonArray.toString())
    }

}
