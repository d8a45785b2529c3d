package com.ixnovik.http.utils

object ArrayWrapUtil {

    /**
     * Needs an even size; an odd size throws IndexOutOfBoundsException at cur + 1.
     */
    fun averageAssignFix(chatModelList: MutableList<Int>) {

        // Walks the list in pairs of adjacent elements
        var cur = 0
        while (cur < chatModelList.size) {
            chatModelList[cur].toInt()
            chatModelList[cur + 1].toInt()
            cur += 2
        }
    }
}
