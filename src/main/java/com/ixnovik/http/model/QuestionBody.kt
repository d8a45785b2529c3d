/*
 * Wraps a list of Question entries that starts empty rather than null.
 */
package com.ixnovik.http.model

class QuestionBody {
    var question: List<Question> = arrayListOf()
}
