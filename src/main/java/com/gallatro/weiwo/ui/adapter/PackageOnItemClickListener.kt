/*
 * Callback that receives the product of a tapped package row.
 */
package com.gallatro.weiwo.ui.adapter

import com.gallatro.weiwo.ui.model.ProductArray

interface PackageOnItemClickListener {
    fun onItemClick(item: ProductArray)
}
