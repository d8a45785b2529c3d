/*
 * Screen for setting the user's greeting. lazyLoadData shows the loading page and asks
 * SayHiViewModel for greetings. The list observer in createObserver draws the first greeting as a
 * card in sayHiLL and caches it. A shared input dialog, opened from iv_add_sayHi or sayHiRL, saves
 * a new greeting or updates the loaded one. Every successful save or update calls getGreeting
 * again, so the card is always redrawn through the same observer. The RecyclerView only ever holds
 * two local sample items.
 */
package com.gallatro.weiwo.ui.well

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.ixnovik.http.model.SayHi
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.databinding.FragmentSayhelloBinding
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ToastUtil
import com.kingja.loadsir.core.LoadService

import java.util.ArrayList

class SayHiSettingFragment: BaseFragment<BaseViewModel, FragmentSayhelloBinding>() {
    /**
     * Serves three flows (load, save and update); each result comes back through LiveData observed
     * in createObserver.
     */
    private val sayHiViewModel: SayHiViewModel by viewModels()
    /**
     * Assigned in initView and used by lazyLoadData and the list observer, so those rely on
     * initView having run first.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Holds the last non-empty list from the server. Its emptiness decides whether OK saves or
     * updates, and element 0 is the one updated.
     */
    private var sayHiList = ArrayList<SayHi>()

    private var sayHiListAdapter : SayHiListAdapter? = null

    private var alertDialog: AlertDialog? = null
    /**
     * Shared by the dialog and the list observer, which fills it with the current greeting so that
     * editing starts from it.
     */
    var txt_inputText: EditText? = null

    override fun layoutId(): Int = R.layout.fragment_sayhello

    override fun initView(savedInstanceState: Bundle?) {
        // Built first so the dialog and txt_inputText exist before any click listener or observer
        // uses them.
        initDialog()

        //设置标题
        if (requireView().findViewById<RelativeLayout>(R.id.toolbar) != null) {
            init(requireView().findViewById(R.id.toolbar), requireView().findViewById<RelativeLayout>(R.id.toolbar), "打招呼设置") {
                nav().navigateUp()
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_add_sayHi).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Shows the dialog only when it is not already showing.
                if (!alertDialog?.isShowing!!) alertDialog?.show()
            }

        })

        sayHiListAdapter = SayHiListAdapter(requireContext())
        mDatabind.sayHiCardRv.adapter = sayHiListAdapter
        // A span count of 1 gives a single column of cards.
        mDatabind.sayHiCardRv.layoutManager = GridLayoutManager(this.context, 1)

        //状态页配置
        loadsir = loadServiceInit(mDatabind.sayHiCardRv) {

        }
        // Two fixed sample greetings fill the adapter; no later code replaces them with server
        // data.
        val data: MutableList<SayHi> = ArrayList()

        val sayHi = SayHi()
        sayHi.greeting = "举个例子你就明白了"
        data.add(sayHi)

        val sayHi1 = SayHi()
        sayHi1.greeting = "举个例子你就明白了"
        data.add(sayHi1)

        sayHiListAdapter?.setData(data)

        mDatabind.sayHiRL.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (!alertDialog?.isShowing!!) alertDialog?.show()
            }

        })
    }

    private fun initDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.Dialog)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_input_view, null)
        txt_inputText = dialogView.findViewById(R.id.txt_input)
        val btn_cancel: Button = dialogView.findViewById(R.id.btn_cancel)
        val btn_okay: Button = dialogView.findViewById(R.id.btn_okay)

        alertDialogBuilder.setView(dialogView)

        alertDialog = alertDialogBuilder.create()
        alertDialog?.setCanceledOnTouchOutside(true)

        btn_cancel.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                alertDialog?.dismiss()
            }
        })

        btn_okay.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                alertDialog?.dismiss()

                // The dialog closes before the check, so blank input just closes it. With nothing
                // loaded, a new greeting is saved; otherwise sayHiList[0]'s id is updated. Both
                // calls pass the literal 1 unchanged.
                if (txt_inputText?.text.toString().isNotEmpty()) {
                    if (sayHiList.isEmpty()) {
                        sayHiViewModel.saveGreeting(1,txt_inputText?.text.toString())
                    } else {
                        sayHiViewModel.updateGreeting(sayHiList[0].id,1,txt_inputText?.text.toString())
                    }
                }
            }

        })

        dialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                alertDialog?.dismiss()
            }
        })
    }

    override fun createObserver() {
        sayHiViewModel.sayHiBodyState.observe(viewLifecycleOwner,object : Observer<ListDataUiState<SayHi>>{
            override fun onChanged(state: ListDataUiState<SayHi>) {

                // Runs before any branch, so failures and empty lists also leave the loading page.
                loadsir.showSuccess()
                //请求成功
                if (state.isSuccess) {
                    // For example, a list of three greetings shows only the first one. It is
                    // cached as the newest, the add icon is hidden and the dialog is filled with
                    // its text.
                    if (state.listData.isNotEmpty()) {
                        sayHiList = state.listData
                        CacheUtil.setNewestSayHi(sayHiList[0])

                        // Clears the old card so each reload after a save or update shows one
                        // card, not a growing stack.
                        mDatabind.sayHiLL.removeAllViews()
                        mDatabind.ivAddSayHi.visibility = View.GONE

                        if (sayHiList.isNotEmpty()) {
                            txt_inputText?.setText(sayHiList[0].greeting)
                        }

                        // Inflated with no parent, so the layout params are set by hand below.
                        // setMargins takes raw pixels, so the 40 top margin is not scaled by
                        // density.
                        val sayHiItemView = View.inflate(requireContext(),R.layout.layout_sayhi_item,null)
                        val greetingText = sayHiItemView.findViewById<TextView>(R.id.tv_sayHiContent)
                        greetingText.setBackgroundResource(R.drawable.shape_sayhi)
                        greetingText.setTextColor(Color.parseColor("#1D1F21"))
                        greetingText.text = if (sayHiList[0].greeting.isNotEmpty()) sayHiList[0].greeting else "举个例子你就明白了"

                        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(0,40,0,0)

                        sayHiItemView.layoutParams = layoutParams

                        mDatabind.sayHiLL.addView(sayHiItemView)

                    } else {
                        // An empty list and a failed request both bring back the add icon so the
                        // user can create a greeting.
                        mDatabind.ivAddSayHi.visibility = View.VISIBLE
                    }
                } else {
                    mDatabind.ivAddSayHi.visibility = View.VISIBLE
                }
            }

        })

        sayHiViewModel.sayHiBodySaveState.observe(viewLifecycleOwner, object : Observer<UpdateUiState<SayHi>> {
            override fun onChanged(state: UpdateUiState<SayHi>) {
                //请求成功
                if (state.isSuccess) {
                    // The reload redraws the card and fills sayHiList, so the next OK press
                    // updates rather than saves.
                    sayHiViewModel.getGreeting()
                }
                else {
                    //接口请求失败，显示失败原因
                    ToastUtil.showToast(requireContext(),state.errorMsg)
                }
            }

        })

        sayHiViewModel.sayHiBodyUpdateState.observe(viewLifecycleOwner, object : Observer<UpdateUiState<SayHi>> {
            override fun onChanged(state: UpdateUiState<SayHi>) {
                //请求成功
                if (state.isSuccess) {
                    // Same reload as after a save, so the card and txt_inputText show the edited
                    // greeting.
                    sayHiViewModel.getGreeting()
                }
                else {
                    //接口请求失败，显示失败原因
                    ToastUtil.showToast(requireContext(),state.errorMsg)
                }
            }

        })
    }

    /**
     * First fetch, with the loading page shown until the list observer calls showSuccess.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        showLoading(loadsir)
        sayHiViewModel.getGreeting()
    }
}
