// The view properties of layout activity_ad that the kotlin-android-extensions plugin generated; the plugin is gone
// from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.activity_ad

import android.app.Activity
import com.gallatro.weiwo.R

val Activity.toolbar: android.widget.RelativeLayout get() = findViewById(R.id.toolbar)
