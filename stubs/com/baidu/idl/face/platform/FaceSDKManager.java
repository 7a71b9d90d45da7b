// Stand-in for Baidu face liveness' FaceSDKManager (com.baidu.idl.face.platform): no licence or model to load, so
// initialize does nothing; detection is the stand-in ui.FaceDetectActivity.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }
}
