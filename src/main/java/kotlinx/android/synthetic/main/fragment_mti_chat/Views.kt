// The view properties of layout fragment_mti_chat that the kotlin-android-extensions plugin generated; the plugin is gone
// from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.fragment_mti_chat

import androidx.fragment.app.Fragment
import com.gallatro.weiwo.R

val Fragment.toolbar: android.widget.RelativeLayout get() = requireView().findViewById(R.id.toolbar)
