package com.gallatro.weiwo.utils

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs

/**
 * The TUIKit settings the app starts the kit with.
 */
class ConfigHelper {
    fun getConfigs(): TUIKitConfigs {
        val configs = TUIKitConfigs.getConfigs()
        // Own messages show whether the other side has read them (the AI chat turns it off).
        configs.generalConfig.isShowRead = true
        return configs
    }
}
