/*
 * Drives the phone-and-code login screen: one button asks the view model for a captcha, the other
 * sends the login. Results come back through two LiveData observed against the view lifecycle. A
 * successful login caches the user, publishes it app-wide, starts IM, routes onward and closes the
 * host activity.
 */
package com.gallatro.weiwo.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.databinding.FragmentVerifyLoginBinding
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ImLoginUtil
import com.gallatro.weiwo.utils.ToastUtil

/**
 * Login by phone and captcha. A user without a nickname yet completes the profile in
 * RegisterActivity; everyone else goes to the main screen.
 */
class VerifyLoginFragment : BaseFragment<VerifyViewModel, FragmentVerifyLoginBinding>() {

    override fun layoutId() = R.layout.fragment_verify_login

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ltvGetcode.setOnClickListener {
            val phone = mDatabind.letPhone.text.toString().trim()
            // A blank or whitespace-only phone stops here with a toast, and no request is made.
            if (phone.isEmpty()) {
                ToastUtil.showToast(requireContext(), "请输入手机号")
                return@setOnClickListener
            }
            mViewModel.getVerifyWithPhone(phone)
        }
        mDatabind.lbtnLogin.setOnClickListener {
            // Login needs the agreement box ticked; otherwise a toast is shown and nothing is
            // sent.
            if (!mDatabind.checkbox.isChecked) {
                ToastUtil.showToast(requireContext(), "请先阅读并同意用户协议和隐私政策")
                return@setOnClickListener
            }
            mViewModel.login(mDatabind.letPhone.text.toString().trim(), mDatabind.letCode.text.toString().trim())
        }
    }

    override fun createObserver() {
        // Captcha answers, and login failures, arrive here.
        mViewModel.verifyState.observe(viewLifecycleOwner, Observer {
            // Shows the data text on success and the error message otherwise; a null text gives an
            // empty toast.
            ToastUtil.showToast(requireContext(), if (it.isSuccess) it.data else it.errorMsg)
        })
        mViewModel.loginDataState.observe(viewLifecycleOwner, Observer {
            // A response without data is ignored, leaving the user on this screen.
            val body = it.data ?: return@Observer
            CacheUtil.setUser(body)
            mAppViewModel.user.value = body
            // IM is initialised before its login, on every successful app login.
            ImLoginUtil.initIM(App.app)
            ImLoginUtil.loginIM()
            // A null user or a null nickname counts as empty, so registration is opened.
            if (body.user?.nickName.isNullOrEmpty()) {
                startActivity(Intent(requireContext(), RegisterActivity::class.java).putExtra("uid", body.user?.uid.toString()))
            } else {
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }
            // Finishing the host activity keeps the login screen off the back stack.
            requireActivity().finish()
        })
    }
}
