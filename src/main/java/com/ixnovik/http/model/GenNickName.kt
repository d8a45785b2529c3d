/*
 * Holds one generated nickname, which stays an empty string until set.
 */
package com.ixnovik.http.model

class GenNickName {
    var nickName: String = ""
}
