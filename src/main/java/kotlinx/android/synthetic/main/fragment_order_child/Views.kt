// The view properties of layout fragment_order_child that the kotlin-android-extensions plugin generated; the plugin is gone
// from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.fragment_order_child

import androidx.fragment.app.Fragment
import com.gallatro.weiwo.R

val Fragment.recyclerView: me.jingbin.library.ByRecyclerView get() = requireView().findViewById(R.id.recyclerView)
