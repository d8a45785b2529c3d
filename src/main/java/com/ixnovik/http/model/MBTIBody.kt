/*
 * Pairs a free MBTIItem with a pay MBTIItem, and neither is null by default.
 */
package com.ixnovik.http.model

class MBTIBody {
    var free: MBTIItem = MBTIItem()
    var pay: MBTIItem = MBTIItem()
}
