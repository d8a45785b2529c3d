package com.gallatro.weiwo.utils

import com.gallatro.weiwo.R

object StyleUtils {
    /** Placeholder head picture for a gender (2 female, anything else male). */
    fun defaultHead(gender: Int): Int = if (gender == 2) R.drawable.default_head_female else R.drawable.default_head_male
}
