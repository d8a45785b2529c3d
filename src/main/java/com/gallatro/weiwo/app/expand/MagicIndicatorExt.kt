/*
 * Builds a tab strip of text titles over a ViewPager2 for a MagicIndicator. Both public functions
 * hand bindTitles a count and a title lookup as lambdas, so the lists are not copied but read each
 * time the adapter asks. Tapping a title sets the pager's current item, and the pager's callback
 * passes scroll, selection and state changes to the indicator, which moves the titles and
 * underline, then calls action with the new page.
 */
package com.gallatro.weiwo.app.expand

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.viewpager2.widget.ViewPager2
import com.ixnovik.http.model.TopicThemeRecord
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** Text tabs over [viewPager]: a tap turns to its page; a page change moves the tabs and calls [action]. */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, mStringList: List<String>, action: (index: Int) -> Unit = {}) =
    bindTitles(viewPager, { mStringList.size }, { mStringList[it] }, false, action)

/** As [bindViewPager2], titles from the records' names, the selected one in a larger size. */
fun MagicIndicator.bindViewPagerTextSize(viewPager: ViewPager2, mDataList: ArrayList<TopicThemeRecord>, action: (index: Int) -> Unit = {}) =
    bindTitles(viewPager, { mDataList.size }, { mDataList[it].name }, true, action)

private fun MagicIndicator.bindTitles(
    viewPager: ViewPager2, count: () -> Int, title: (Int) -> String, largerSelected: Boolean, action: (Int) -> Unit
) {
    // One green for the selected title and the underline.
    val selectedColor = Color.parseColor("#52CCA4")
    val commonNavigator = CommonNavigator(context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount() = count()

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            object : ColorTransitionPagerTitleView(context) {
                override fun onSelected(index: Int, totalCount: Int) {
                    super.onSelected(index, totalCount)
                    // Only the records' variant grows the selected title to 18sp and shrinks it
                    // back to 15sp when deselected; the plain variant keeps the 15sp set below.
                    if (largerSelected) setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    super.onDeselected(index, totalCount)
                    if (largerSelected) setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }.apply {
                text = title(index)
                // A plain number, so the size is in sp, matching the 15sp that the deselect step
                // restores.
                textSize = 15f
                normalColor = Color.parseColor("#888888")
                this.selectedColor = selectedColor
                // index is captured per title, so each tap turns to that title's own page.
                setOnClickListener { viewPager.currentItem = index }
            }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the fixed lineWidth of 18dp rather than at the
            // title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 18.0).toFloat()
            roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
            setColors(selectedColor)
        }
    }
    navigator = commonNavigator
    // The indicator learns of pager events only through this callback; without it the tabs would
    // not follow swipes.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@bindTitles.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) {
            this@bindTitles.onPageSelected(position)
            // action runs after the indicator has updated, once per selected page.
            action(position)
        }

        override fun onPageScrollStateChanged(state: Int) = this@bindTitles.onPageScrollStateChanged(state)
    })
}
