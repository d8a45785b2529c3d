/*
 * Holds a single integer result, which stays zero until it is set.
 */
package com.gallatro.weiwo.ui.model

class PayCheck {
    var result       = 0
}
