/*
 * Holds one answer option, with its score and sort order kept as strings rather than numbers.
 */
package com.ixnovik.http.model

class Answers {
    var answerId: String = ""
    var answer: String = ""
    var sortNum: String = ""
    var score: String = ""
}
