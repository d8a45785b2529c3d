/*
 * A greeting with an id and type, defaulting to 0 and empty.
 */
package com.ixnovik.http.model

class SayHi {
    var id: Int = 0
    var type: Int = 0
    var greeting: String = ""
}
