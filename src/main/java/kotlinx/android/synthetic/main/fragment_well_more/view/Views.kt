// The View properties of layout fragment_well_more that the kotlin-android-extensions plugin generated; the plugin is gone
// from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.fragment_well_more.view

import android.view.View
import com.gallatro.weiwo.R

val View.toolbar: android.widget.RelativeLayout get() = findViewById(R.id.toolbar)
val View.parentRecyclerView: com.gallatro.weiwo.app.view.stickyrv.ParentRecyclerView get() = findViewById(R.id.parentRecyclerView)
val View.home_float_layout: android.widget.FrameLayout get() = findViewById(R.id.home_float_layout)
val View.tv_text: android.widget.TextView get() = findViewById(R.id.tv_text)
