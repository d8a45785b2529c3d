// The view properties of layout activity_register that the kotlin-android-extensions plugin generated; the plugin is gone
// from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import com.gallatro.weiwo.R

val Activity.toolbar: android.widget.RelativeLayout get() = findViewById(R.id.toolbar)
val Activity.lbtn_register: android.view.View get() = findViewById(R.id.lbtn_register)
val Activity.let_phone: android.widget.TextView get() = findViewById(R.id.let_phone)
val Activity.iv_head_male: android.widget.ImageView get() = findViewById(R.id.iv_head_male)
val Activity.iv_head_female: android.widget.ImageView get() = findViewById(R.id.iv_head_female)
