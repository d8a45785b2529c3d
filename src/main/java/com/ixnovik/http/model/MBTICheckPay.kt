/*
 * Holds a single flag, which reads false unless it is set.
 */
package com.ixnovik.http.model

class MBTICheckPay {
    var flag:Boolean = false
}
