/*
 * Runs the profile screen's server calls and hands the results to the UI through LiveData. Each
 * method builds a parameter map, passes one WoApiImpl call to the base request helper, and writes
 * the outcome into its own LiveData field as an UpdateUiState holding a success flag, the data and
 * an error message. On failure the data slot gets a default-constructed object, or an empty
 * string, so observers read the flag and message instead of checking for null.
 */
package com.gallatro.weiwo.ui.me

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.ixnovik.http.model.GenNickName
import com.ixnovik.http.model.QiNiuConfig
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.ui.model.User

/**
 * UI code observes these fields; each method writes only its own field.
 */
class MeViewModel : BaseViewModel(){
    var userDetail: MutableLiveData<UpdateUiState<User>> = MutableLiveData()

    var switchRoleState:MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    var genNickName:MutableLiveData<UpdateUiState<GenNickName>> = MutableLiveData()

    var updateUserState:MutableLiveData<UpdateUiState<GenNickName>> = MutableLiveData()

    var qiNiuConfigState:MutableLiveData<UpdateUiState<QiNiuConfig>> = MutableLiveData()
    fun getUserInfo(role: Int) {
        val map = mutableMapOf<String,Any>("role" to role)
        request( { WoApiImpl.getUserInfo (
            map
        )}, {

            userDetail.value = UpdateUiState(true, it,"")
        }, {
            userDetail.value = UpdateUiState(false, User(),it.errorMsg)
        })
    }

    fun switchRole() {
        // Switching role sends no parameters.
        val map = mutableMapOf<String,Any>()
        request( { WoApiImpl.switchRole (
            map
        )}, {
            // Success stores a fixed literal message, not data from the response.
            switchRoleState.value = UpdateUiState(true, "切换成功","")
        }, {
            switchRoleState.value = UpdateUiState(false, "",it.errorMsg)
        })
    }

    fun generateNickName(gender: Int) {
        val map = mutableMapOf<String,Any>("gender" to gender)
        request( { WoApiImpl.generateNickName (
            map
        )}, {

            genNickName.value = UpdateUiState(true, it,"")
        }, {
            genNickName.value = UpdateUiState(false, GenNickName(),it.errorMsg)
        })
    }

    /**
     * Only fields with a value go into the request: empty strings and a gender of zero or less are
     * left out. For example, updateUser("", "", "hi", "", 0, "") sends a map with only
     * introduction.
     */
    fun updateUser(nickName: String, recommend: String, introduction: String,avatarUrl:String,gender:Int,birthday:String) {
        val map = mutableMapOf<String,Any>()
        if(nickName.length > 0){
            map["nickName"] = nickName
        }
        if (recommend.length > 0){
            map["recommend"] = recommend
        }
        if (introduction.length > 0){
            map["introduction"] = introduction
        }
        if (avatarUrl.length > 0){
            map["avatarUrl"] = avatarUrl
        }
        if (gender > 0){
            map["gender"] = gender
        }
        if (birthday.length > 0){
            map["birthday"] = birthday
        }
        request( { WoApiImpl.updateUser (
            map
        )}, {

            updateUserState.value = UpdateUiState(true, it,"")
        }, {
            // The update result shares the GenNickName type, so failure posts an empty
            // GenNickName.
            updateUserState.value = UpdateUiState(false, GenNickName(),it.errorMsg)
        })
    }

    fun getQiNiuConfig() {
        val map = mutableMapOf<String,Any>()
        request( { WoApiImpl.getQiNiuConfig (
            map
        )}, {

            qiNiuConfigState.value = UpdateUiState(true, it,"")
        }, {
            qiNiuConfigState.value = UpdateUiState(false, QiNiuConfig(),it.errorMsg)
        })
    }
}
