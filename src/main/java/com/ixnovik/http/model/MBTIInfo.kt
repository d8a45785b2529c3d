/*
 * Describes one quiz type with string fields and an isFree flag that defaults to false.
 */
package com.ixnovik.http.model

class MBTIInfo {
    var isFree: Boolean = false
    var id: String = ""
    var typeCode: String = ""
    var typeName: String = ""
    var describe: String = ""
    var categoryId: String = ""
    var remark: String = ""
}
