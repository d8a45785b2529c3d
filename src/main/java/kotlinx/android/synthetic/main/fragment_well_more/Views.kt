// The view properties of layout fragment_well_more that the kotlin-android-extensions plugin generated; the plugin is gone
// from Kotlin 2, so they are written here. The header rows are not in this layout, so those are nullable.
package kotlinx.android.synthetic.main.fragment_well_more

import androidx.fragment.app.Fragment
import com.gallatro.weiwo.R

val Fragment.home_float_layout: android.widget.FrameLayout get() = requireView().findViewById(R.id.home_float_layout)
val Fragment.tv_recommend_title: android.widget.TextView? get() = view?.findViewById(R.id.tv_recommend_title)
val Fragment.sayContentCL: android.view.View? get() = view?.findViewById(R.id.sayContentCL)
val Fragment.tv_sayHelloSettings: android.widget.TextView? get() = view?.findViewById(R.id.tv_sayHelloSettings)
val Fragment.liangbiaotest_rl: android.widget.LinearLayout? get() = view?.findViewById(R.id.liangbiaotest_rl)
val Fragment.qinxufenxi_rl: android.widget.LinearLayout? get() = view?.findViewById(R.id.qinxufenxi_rl)
val Fragment.newperson_rl: android.widget.LinearLayout? get() = view?.findViewById(R.id.newperson_rl)
val Fragment.simperson_rl: android.widget.LinearLayout? get() = view?.findViewById(R.id.simperson_rl)
val Fragment.goldperson_rl: android.widget.LinearLayout? get() = view?.findViewById(R.id.goldperson_rl)
