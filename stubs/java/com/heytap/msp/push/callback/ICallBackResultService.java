// Stand-in for the OPPO/Heytap push SDK: registration result callback (the stand-in never registers, so never calls it).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
