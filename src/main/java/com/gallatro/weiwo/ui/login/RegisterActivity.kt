/*
 * Collects a gender and a birth date, then registers the profile through chained MeViewModel
 * calls. The register button requests a generated nickname for the gender. That result triggers
 * updateUser with the nickname, or an empty one on failure, plus the picked date text. A
 * successful update triggers getUserInfo, whose result caches the user, sets the login flag, logs
 * in to IM and opens MainActivity.
 */
package com.gallatro.weiwo.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.TimePickerView
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.ActivityRegisterBinding
import com.gallatro.weiwo.ui.me.MeViewModel
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ImLoginUtil
import com.kingja.loadsir.core.LoadService
import kotlinx.android.synthetic.main.activity_register.*
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RegisterActivity: BaseActivity<BaseViewModel,ActivityRegisterBinding>() {
    private  lateinit var loadsir: LoadService<Any>
    var pvTime:TimePickerView?= null
    private val meViewModel: MeViewModel by viewModels()
    /**
     * 1 for male and 2 for female, set by the avatar click handlers and read at each step of the
     * chain; defaults to male.
     */
    private var gender:Int = 1
    private var uid:String? = ""

    override fun layoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.uid = this.intent.getStringExtra("uid")
        loadsir =  lbtn_register.loadServiceInit {
            showLoading(loadsir)
        }
        initEvent()
        initTimePicker()
    }

    fun initEvent(){
        toolbar.init(toolbar, ""){
            onBackPressed()
        }

        let_phone.setOnClickListener{
            pvTime?.show()
        }

        // Gives the chosen avatar the button shape background and clears the other's, so only one
        // appears selected.
        iv_head_male?.setOnClickListener{
            iv_head_male.setBackgroundResource(R.drawable.shape_btn)
            iv_head_female.setBackgroundResource(0)
            this.gender = 1
        }

        iv_head_female?.setOnClickListener{
            iv_head_female.setBackgroundResource(R.drawable.shape_btn)
            iv_head_male.setBackgroundResource(0)
            this.gender = 2
        }

        lbtn_register?.setOnClickListener{
            // Starts the registration chain, which continues in the genNickName observer in
            // createObserver.
            this.meViewModel.generateNickName(this.gender)
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    private fun initTimePicker() {
        // Preselects 1 January 2000; the text must match string2Date's pattern or parsing throws.
        val date: Date = string2Date("2000年01月01日")
        val selectedDate = Calendar.getInstance()
        selectedDate.time = date
        val startDate = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set(year, month, day) with a zero-based month; the
        // two calendars bound the selectable range.
        startDate[1900, 1] = 1
        val endDate = Calendar.getInstance()
        endDate[2099, 12] = 31

        // Shows only the year, month and day columns; a selection writes the date to let_phone,
        // whose text later becomes updateUser's date argument.
        pvTime = TimePickerView.Builder(this,
                object:TimePickerView.OnTimeSelectListener{
                    override fun onTimeSelect(date: Date?, v: View?) {//选中事件回调
                        let_phone!!.text =  getTimes(date!!)
                    }
                }).setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "", "") //设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build()
    }

    private fun getTimes(date: Date): String {//可根据需要自行截取数据显示
        // For example, 1 January 2000 becomes 2000-01-01.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        this.meViewModel.updateUserState.observe(this, Observer {
            // After a successful update, refetches the user by the cached user's role so the
            // userDetail observer can cache it.
            if(it.isSuccess){
                //调用更新成功
                this.meViewModel.getUserInfo(CacheUtil.getUser()?.user?.role!!)
            }
        })
        this.meViewModel.genNickName.observe(this, Observer {
            // A failed nickname request still updates the profile with an empty nickname, so
            // registration continues.
            if(it.isSuccess){
                this.meViewModel.updateUser(it.data?.nickName!!,"","",
                               "", this.gender, let_phone!!.text.toString())
            }else{
                this.meViewModel.updateUser("","","",
                        "", this.gender, let_phone!!.text.toString())
            }
        })
        this.meViewModel.userDetail.observe(this, Observer{
            // Only a success with non-null data updates the cache, sets the login flag and logs in
            // to IM.
            if(it.isSuccess){
                //用户信息缓存
                if(it.data != null){
                    val cacheUser = CacheUtil.getUser()
                    cacheUser?.user = it.data
                    CacheUtil.setUser(cacheUser)
                    CacheUtil.setIsLogin(true)

                    //im 登陆
                    ImLoginUtil.loginIM()
                }
            }
            // Runs whether or not the fetch succeeded, so this screen always closes and
            // MainActivity opens.
            startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
            finish()
        })
    }

    @Throws(Exception::class)
    fun string2Date(dateStr: String): Date {
        // Expects Chinese year, month and day markers, as in 2000年01月01日; other text makes parse
        // throw.
        val sdf: DateFormat = SimpleDateFormat("yyyy年MM月dd日")
        return sdf.parse(dateStr)
    }
}
