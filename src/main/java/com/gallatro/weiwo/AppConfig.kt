/*
 * Holds shared constants: APP_ID and twelve integer codes in three groups. In each code the
 * thousands digit matches the digit in its name, PHOTO adds 1 to PIC, and the doubled digit adds
 * 10.
 */
package com.gallatro.weiwo

object AppConfig {

    const val APP_ID = "YOUR_WECHAT_APP_ID"

    const val CHOOSE_PIC_1 = 1001

    const val CHOOSE_PIC_11 = 1011

    const val CHOOSE_PHOTO_1 = 1002

    const val CHOOSE_PHOTO_11 = 1012

    const val CHOOSE_PIC_2 = 2001

    const val CHOOSE_PIC_22 = 2011

    const val CHOOSE_PHOTO_2 = 2002

    const val CHOOSE_PHOTO_22 = 2012

    const val CHOOSE_PIC_3 = 3001

    const val CHOOSE_PIC_33 = 3011

    const val CHOOSE_PHOTO_3 = 3002

    const val CHOOSE_PHOTO_33 = 3012
}
