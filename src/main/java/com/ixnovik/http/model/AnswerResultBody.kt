/*
 * Wraps a single AnswerResult under data, defaulting to an empty instance rather than null.
 */
package com.ixnovik.http.model

class AnswerResultBody {
    var data: AnswerResult = AnswerResult()
}
