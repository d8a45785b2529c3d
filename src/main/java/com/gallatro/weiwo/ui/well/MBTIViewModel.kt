/*
 * Loads the MBTI quiz list, checks and buys access to its paid part, and fetches and submits the
 * questions of one dimensionality. Each method makes one WoApiImpl call through request and posts
 * the outcome to its own observable field, on both success and failure, returning nothing itself.
 * checkIsPaid stores the paid flag in isPaid, and scaleList reads that flag when it builds the
 * list. So checkIsPaid has to finish first for paid quizzes to be marked free, and payScaleList
 * itself never changes isPaid.
 */
package com.gallatro.weiwo.ui.well

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.ixnovik.http.model.AnswerResult
import com.ixnovik.http.model.MBTIInfo
import com.ixnovik.http.model.Question
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.jetpackbaselibrary.livedata.event.EventLiveData
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState

class MBTIViewModel: BaseViewModel() {

    /**
     * Copied from the last successful scaleList response, and stays 0 until one arrives.
     */
    var payPrice: Int = 0
    /**
     * Written only by the success path of checkIsPaid and read by scaleList.
     */
    var isPaid = false

    //MBTI  测试列表
    var mbtiDataState: MutableLiveData<ListDataUiState<MBTIInfo>> = MutableLiveData()
    /**
     * Builds one list with every free quiz first and the paid quizzes after them. For example, 2
     * free and 3 paid give 5 rows: the first 2 are flagged free, and the last 3 are flagged free
     * only when isPaid is true.
     */
    fun scaleList(){
        val params = mutableMapOf<String,Any>()
        request(
            { WoApiImpl.scaleList(params) },
            {
                val list = mutableListOf<MBTIInfo>()

                // The flag is set in place on the response objects before they are added to the
                // list.
                for (scaleQuiz in it.free.sacaleQuizList) {
                    scaleQuiz.isFree = true
                }
                list.addAll(it.free.sacaleQuizList)

                // Paid quizzes are added even when not bought, but in that case they keep the
                // isFree value they arrived with.
                if (isPaid) {
                    for (scaleQuiz in it.pay.sacaleQuizList) {
                        scaleQuiz.isFree = true
                    }
                }
                payPrice = it.pay.payPrice
                list.addAll(it.pay.sacaleQuizList)
                // The result counts as empty only when both the free and the paid parts are empty.
                mbtiDataState.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = it.free.sacaleQuizList.isEmpty() && it.pay.sacaleQuizList.isEmpty(),
                        hasMore = false,
                        isFirstEmpty = it.free.sacaleQuizList.isEmpty() && it.pay.sacaleQuizList.isEmpty(),
                        listData = list
                    )
            },{
                // On failure an empty list is posted with the message, so listData is never null
                // for observers.
                val list = mutableListOf<MBTIInfo>()
                mbtiDataState.value =
                    ListDataUiState(
                        isSuccess = false,
                        isRefresh = true,
                        errMessage = it.errorMsg,
                        listData = list
                    )
            }
        )
    }

    //MBTI 测试列表购买
    // An event: a view made again later is not sent the last payment result.
    var mbtiPayState: EventLiveData<UpdateUiState<String>> = EventLiveData()
    /**
     * The request sends no parameters. Success posts empty strings, and failure puts the error
     * code as text in data and the message in message.
     */
    fun payScaleList(){
        var params = mutableMapOf<String,Any>()
        request(
            { WoApiImpl.payScaleList(params) },
            {
                mbtiPayState.value =
                    UpdateUiState(
                        isSuccess = true,
                        data = "",
                        message = ""
                    )
            },{
                mbtiPayState.value = UpdateUiState(
                    isSuccess = false,
                    data = it.errCode.toString(), message = it.errorMsg
                )
            }
        )
    }

    //是否购买
    var mbtiIsPaidState:MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    fun checkIsPaid(){
        val params = mutableMapOf<String,Any>()
        request(
            { WoApiImpl.checkPayScaleList(params) },
            {
                // Stored before the state is posted, so an observer that reacts by calling
                // scaleList already sees the new flag.
                isPaid = it.flag
                mbtiIsPaidState.value =
                    UpdateUiState(
                        isSuccess = true,
                        data = "",
                        message = ""
                    )
            },
            {
                mbtiIsPaidState.value =
                    UpdateUiState(
                        isSuccess = false,
                        data = "",
                        message = it.errorMsg
                    )
            }
        )
    }

    var questionState: MutableLiveData<ListDataUiState<Question>> = MutableLiveData()
    /**
     * dimensionalityId is the only parameter sent, and a success posts the returned questions as a
     * full refresh.
     */
    fun question(dimensionalityId: String){
        val params = mutableMapOf<String, Any>("dimensionalityId" to dimensionalityId)
        request(
            { WoApiImpl.question(params) },
            {
                questionState.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = it.question.isEmpty(),
                        hasMore = true,
                        isFirstEmpty = it.question.isEmpty(),
                        listData = it.question
                    )
            },{
                // Mirrors the scaleList failure path: an empty question list plus the error
                // message.
                val list = mutableListOf<Question>()
                questionState.value =
                    ListDataUiState(
                        isSuccess = false,
                        isRefresh = true,
                        errMessage = it.errorMsg,
                        listData = list
                    )
            }
        )
    }

    // An event: a view made again later is not sent the last result rows.
    var answerState: EventLiveData<UpdateUiState<AnswerResult>> = EventLiveData()
    /**
     * Sends the dimensionalityId and the answer text. On failure an empty AnswerResult is posted,
     * so data is never null.
     */
    fun answer(dimensionalityId:String, answer:String){
        val map = mutableMapOf<String, Any>("dimensionalityId" to dimensionalityId, "answer" to answer)
        request(
            { WoApiImpl.answer(map) },
            {
                answerState.value =
                    UpdateUiState<AnswerResult>(
                        isSuccess = true,
                        message = "",
                        data = it.data
                    )
            },{
                answerState.value =
                    UpdateUiState<AnswerResult>(
                        isSuccess = false,
                        message = it.errorMsg,
                        data = AnswerResult()
                    )
            }
        )
    }

}
