/*
 * Holds one question with its dimensionalityId and a list of Answers options, empty by default.
 */
package com.ixnovik.http.model

class Question {
    var id: String = ""
    var question: String = ""
    var dimensionalityId: String = ""
    var answers: List<Answers> = arrayListOf()
}
