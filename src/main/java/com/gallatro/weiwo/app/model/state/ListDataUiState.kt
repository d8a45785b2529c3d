package com.gallatro.weiwo.app.model.state

/**
 * A page of a list for the UI. isRefresh is also passed as isRefreshList, and isSuccess as
 * success.
 */
class ListDataUiState<T>(
    isSuccess: Boolean = false,
    val errMessage: String = "",
    isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    listData: List<T> = emptyList(),
    isRefreshList: Boolean? = null,
    success: Boolean? = null
) {
    val isSuccess: Boolean = success ?: isSuccess
    val isRefresh: Boolean = isRefreshList ?: isRefresh
    val listData: ArrayList<T> = ArrayList(listData)

    constructor(isSuccess: Boolean, isRefresh: Boolean, isEmpty: Boolean, hasMore: Boolean, isFirstEmpty: Boolean, listData: List<T>)
        : this(isSuccess, "", isRefresh, isEmpty, hasMore, isFirstEmpty, listData, null, null)
}
