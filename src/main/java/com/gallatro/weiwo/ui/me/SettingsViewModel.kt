/*
 * Sends logout, account deletion and feedback requests through request and reports each outcome on
 * its own LiveData as an UpdateUiState. A success carries true with the response and an empty
 * message. A failure carries false with a bare Any and the error message. Observers must check the
 * flag, since a failed state holds no response data.
 */
package com.gallatro.weiwo.ui.me

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.weiwo.app.model.state.UpdateUiState

class SettingsViewModel : BaseViewModel() {

    var logoutState = MutableLiveData<UpdateUiState<Any>>()

    var feedBackState = MutableLiveData<UpdateUiState<Any>>()
    var deleteAccountState = MutableLiveData<UpdateUiState<Any>>()

    fun logout(){
        var params = mutableMapOf<String,Any>()

        // The parameter map is sent empty.
        request({WoApiImpl.logout(params)},{
            logoutState.value = UpdateUiState(true, it, "")
        },{
            logoutState.value = UpdateUiState(false, Any(), it.errorMsg)
        })
    }

    fun deleteAccount(){
        var params = mutableMapOf<String,Any>()

        request({WoApiImpl.logout(params)},{
            deleteAccountState.value = UpdateUiState(true, it, "")
        },{
            deleteAccountState.value = UpdateUiState(false, Any(), it.errorMsg)
        })
    }

    /**
     * 意见反馈
     */
    fun feedback(content:String,img_ids:String){
        var params = mutableMapOf<String,Any>()
        params.put("content",content)
        // img_ids goes in only when non-empty, so an empty string sends content alone.
        if (img_ids.length>0){
            params.put("img_ids",img_ids)
        }

        request({WoApiImpl.feedback(params)},{
            feedBackState.value = UpdateUiState(true, it, "")
        },{
            feedBackState.value = UpdateUiState(false, Any(), it.errorMsg)
        })
    }

}
