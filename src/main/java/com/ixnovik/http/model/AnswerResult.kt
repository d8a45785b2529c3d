/*
 * Holds one tarot result as string fields, each defaulting to an empty string.
 */
package com.ixnovik.http.model

class AnswerResult {
    var id: String = ""
    var dimensionalityId: String = ""
    var tarot: String = ""
    var tarotDesc: String = ""
    var tarotScore: String = ""
    var type: String = ""
}
