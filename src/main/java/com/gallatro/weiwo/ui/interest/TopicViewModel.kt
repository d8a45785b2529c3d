/*
 * Issues topic-related network calls through WoApiImpl and turns each outcome into a LiveData
 * value that views observe. Each public method builds a fresh parameter map and hands the API call
 * to the base class's request helper. Its success or error callback then posts either a
 * ListDataUiState for lists or an UpdateUiState for single actions. Results arrive asynchronously,
 * so views must observe the matching LiveData rather than expect a return value. The feed list and
 * the recommendation list share the pageNo counter, and feeds also stores the server's min_id in
 * minId for the caller's next request.
 */
package com.gallatro.weiwo.ui.interest

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.ixnovik.http.model.CommentLike
import com.ixnovik.http.model.LatestComment
import com.ixnovik.http.model.PublicTopicResult
import com.ixnovik.http.model.QiNiuConfig
import com.ixnovik.http.model.TopicAllComment
import com.ixnovik.http.model.TopicFeeds
import com.ixnovik.http.model.TopicFeedsClass
import com.ixnovik.http.model.TopicThemeClass
import com.ixnovik.http.model.TopicThemeRecord
import com.ixnovik.http.model.WriteComment
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.jetpackbaselibrary.net.AppException
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState

/**
 * Holds one LiveData per kind of request; a newer result replaces the older one, so observers see
 * only the latest outcome of each call.
 */
class TopicViewModel : BaseViewModel() {

    //主题列表
    var topicThemeLiveList = MutableLiveData<ListDataUiState<TopicThemeRecord>>()

    //话题列表
    var topicfeedsLiveList = MutableLiveData<ListDataUiState<TopicFeeds>>()

    //发布话题返回结果
    var publicTopicState = MutableLiveData<UpdateUiState<PublicTopicResult>>()

    /**
     * Page number sent by feeds and feedRecommends. A refresh in either one sets it to 1, so
     * refreshing one list also resets the page for the other. It starts at 0 until the first
     * refresh.
     */
    var pageNo = 0

    var feedRecommendsList = MutableLiveData<ListDataUiState<TopicFeeds>>()

    var qiNiuConfigState = MutableLiveData<UpdateUiState<QiNiuConfig>>()

    //评论列表
    var latestCommentList = MutableLiveData<ListDataUiState<LatestComment>>()
    var addCommentState = MutableLiveData<UpdateUiState<WriteComment>>()
    /**
     * likeState and unlikeState are kept apart, so the result of a like and the result of an
     * unlike never overwrite each other.
     */
    var likeState = MutableLiveData<UpdateUiState<CommentLike>>()
    var unlikeState = MutableLiveData<UpdateUiState<CommentLike>>()
    /**
     * deleteFeed and deleteComment post null data on failure, so observers must check the success
     * flag before reading the data.
     */
    var deleteFeedState = MutableLiveData<UpdateUiState<CommentLike>>()
    var deleteCommentState = MutableLiveData<UpdateUiState<CommentLike>>()

    /**
     * Cursor returned by the last successful feeds call. feeds never reads it; callers pass it
     * back through the min_id parameter.
     */
    var minId=""
    //获取主题列表
    fun topicTheme() {
        val requestMap = mutableMapOf<String, Any>()
        // The theme list is never paged: success always marks it as a refresh, and an empty
        // records list sets both empty flags.
        request({ WoApiImpl.list_theme(requestMap) }, success = { data: TopicThemeClass ->
            val listdata = ListDataUiState<TopicThemeRecord>(
                isSuccess = true,
                isRefreshList = true,
                isEmpty = data.records.isEmpty(),
                isFirstEmpty = data.records.isEmpty(),
                listData = data.records
            )
            topicThemeLiveList.value = listdata
        }, error = { error: AppException ->
            val listdata = ListDataUiState<TopicThemeRecord>(
                isSuccess = false,
                isRefreshList = true,
                isEmpty = true,
                isFirstEmpty = true,
                listData = arrayListOf()
            )
            topicThemeLiveList.value = listdata
        })
    }

    //获取话题列表
    fun feeds(pageType: Boolean, refresh: Boolean, id: String,min_id:String) {
        // Example: feeds(true, true, "42", "100") sends pageNo 1, pageSize 20, min_id "100" and
        // uid "42". With pageType false, the same id goes out as theme_id instead.
        if (refresh) {
            pageNo = 1
        }
        val requestMap = mutableMapOf<String, Any>()
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = 20
        requestMap["min_id"] = min_id
        if (pageType) {
            requestMap["uid"] = id
        } else {
            requestMap["theme_id"] = id
        }
        // isFirstEmpty is true only when a refresh returns no records. A later page with no
        // records sets isEmpty alone, which lets the view tell an empty list from the end of the
        // list. On error the state is always a refresh with empty data, whatever refresh was.
        request({ WoApiImpl.feeds(requestMap) }, success = { data: TopicFeedsClass ->
            minId=data.min_id
            val listdata = ListDataUiState<TopicFeeds>(
                isSuccess = true,
                isRefreshList = refresh,
                isEmpty = data.records.isEmpty(),
                isFirstEmpty = refresh && data.records.isEmpty(),
                listData = data.records
            )
            topicfeedsLiveList.value = listdata
        }, error = { error: AppException ->
            val listdata = ListDataUiState<TopicFeeds>(
                isSuccess = false,
                isRefreshList = true,
                isEmpty = true,
                isFirstEmpty = true,
                listData = arrayListOf()
            )
            topicfeedsLiveList.value = listdata
        })
    }

    //发布话题
    fun publishTopic(content_txt: String, content_type: Int, themeId: String, pictureIds: String) {
        // pictureIds is sent as one string under img_ids. Success posts the server's
        // PublicTopicResult, and failure posts null data with the error message.
        val requestMap = mutableMapOf<String, Any>()
        requestMap["text"] = content_txt
        requestMap["type"] = content_type
        requestMap["theme_id"] = themeId
        requestMap["img_ids"] = pictureIds
        request({ WoApiImpl.feed_publish(requestMap) }, success = { data: PublicTopicResult ->
            publicTopicState.value = UpdateUiState(true, data, "")

        }, error = { error: AppException ->
            publicTopicState.value = UpdateUiState(false, null, error.errorMsg)
        })
    }

    //话题广场推荐
    fun feedRecommends(refresh: Boolean, pageSize: Int) {
        // Shares pageNo with feeds. pageSize comes from the caller, unlike the fixed 20 used in
        // feeds.
        if (refresh) {
            pageNo = 1
        }
        val requestMap = mutableMapOf<String, Any>()
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = pageSize
        // Success always marks the result as a refresh, so each response replaces the shown
        // recommendations whatever refresh was.
        request({ WoApiImpl.feeds_recommend(requestMap) }, success = { data: TopicFeedsClass ->

            val listdata = ListDataUiState<TopicFeeds>(
                isSuccess = true,
                isRefreshList = true,
                isEmpty = data.records.isEmpty(),
                isFirstEmpty = data.records.isEmpty(),
                listData = data.records
            )
            feedRecommendsList.value = listdata
        }, error = { error: AppException ->
            val listdata = ListDataUiState<TopicFeeds>(
                isSuccess = false,
                isRefreshList = true,
                isEmpty = true,
                isFirstEmpty = true,
                listData = arrayListOf()
            )
            feedRecommendsList.value = listdata
        })
    }


    //获取话题的评论列表
    fun list_6sub_comments(refresh: Boolean, feedid: String,min_id:String) {
        // Pages by the min_id cursor alone, with no pageNo. refresh only sets the list flags and
        // does not change the request.
        val requestMap = mutableMapOf<String, Any>()
        requestMap["min_id"] = min_id
        requestMap["pageSize"] = 20
        requestMap["feed_id"] = feedid
        // Only root_comments from the response reach the view, and the flags follow the same rules
        // as in feeds.
        request({ WoApiImpl.list_6sub_comments(requestMap) }, success = { data: TopicAllComment ->
            val listdata = ListDataUiState<LatestComment>(
                isSuccess = true,
                isRefreshList = refresh,
                isEmpty = data.root_comments.isEmpty(),
                isFirstEmpty = refresh && data.root_comments.isEmpty(),
                listData = data.root_comments
            )
            latestCommentList.value = listdata
        }, error = { error: AppException ->
            val listdata = ListDataUiState<LatestComment>(
                isSuccess = false,
                isRefreshList = true,
                isEmpty = true,
                isFirstEmpty = true,
                listData = arrayListOf()
            )
            latestCommentList.value = listdata
        })
    }

    //撰写评论
    fun writeComment(content: String, feed_id: String) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["feed_id"] = feed_id
        requestMap["content"] = content
        // Success carries the created WriteComment so the view can show it without reloading;
        // failure carries null and the error message.
        request({ WoApiImpl.writeComment(requestMap) }, success = { data: WriteComment ->
            addCommentState.value = UpdateUiState(true, data, "")

        }, error = { error: AppException -> addCommentState.value = UpdateUiState(false, null, error.errorMsg) })
    }

    //点赞评论
    fun like(cid: String, feed_id: String, entry_type: Int) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["feed_id"] = feed_id
        requestMap["cid"] = cid
        // entry_type is not sent to the server. It is written onto the response so the observer
        // knows what kind of entry was liked. On failure a new CommentLike holds it instead, so
        // the observer gets it either way.
        request({ WoApiImpl.like(requestMap) }, success = { data: CommentLike ->
            data.entry_type = entry_type
            likeState.value = UpdateUiState(true, data, "")
        }, error = { error: AppException ->
            val dataLike = CommentLike()
            dataLike.entry_type = entry_type
            likeState.value = UpdateUiState(false, dataLike, error.errorMsg)
        })
    }

    //取消点赞评论
    fun unlike(cid: String, feed_id: String, entry_type: Int) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["feed_id"] = feed_id
        requestMap["cid"] = cid
        // Mirrors like with the same feed_id and cid keys, but posts to unlikeState.
        request({ WoApiImpl.unlike(requestMap) }, success = { data: CommentLike ->
            data.entry_type = entry_type
            unlikeState.value = UpdateUiState(true, data, "")
        }, error = { error: AppException ->
            val dataLike = CommentLike()
            dataLike.entry_type = entry_type
            unlikeState.value = UpdateUiState(false, dataLike, error.errorMsg)
        })
    }

    //删除话题
    fun deleteFeed(feed_id: String) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["feed_id"] = feed_id
        // The server response is read as a CommentLike, the same type used for like and unlike.
        request({ WoApiImpl.deleteFeed(requestMap) }, success = { data: CommentLike ->

            deleteFeedState.value = UpdateUiState(true, data, "")

        }, error = { error: AppException ->
            deleteFeedState.value = UpdateUiState(false, null, error.errorMsg)
        })
    }

    //删除评论
    fun deleteComment(cid: String) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["cid"] = cid
        // Only the comment id is sent; no feed id is needed to delete a comment.
        request({ WoApiImpl.deleteComment(requestMap) }, success = { data: CommentLike ->
            deleteCommentState.value = UpdateUiState(true, data, "")
        }, error = { error: AppException -> deleteCommentState.value = UpdateUiState(false, null, error.errorMsg) })
    }

    //获取七牛云配置
    fun getQiNiuConfig() {
        val requestMap = mutableMapOf<String, Any>()
        // On failure an empty QiNiuConfig is posted rather than null, so observers always receive
        // an object, though it holds only default fields.
        request({ WoApiImpl.getQiNiuConfig(requestMap) }, success = { data: QiNiuConfig ->
            qiNiuConfigState.value = UpdateUiState(true, data, "")
        }, error = { error: AppException -> qiNiuConfigState.value = UpdateUiState(false, QiNiuConfig(), error.errorMsg) })
    }
}
