package com.torsarex.xiaoErduo.face;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;

import java.util.HashMap;

/**
 * Face capture of the real-name check. When the liveness SDK reports a finished detection, the
 * best face image is saved as "best_head.jpg" for RealNameActivity and the screen closes with
 * RESULT_OK; any other status is a hint the SDK screen shows itself.
 */
public class FaceDetectExpActivity extends FaceDetectActivity {

    public static final String BEST_IMAGE = "best_head.jpg";

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onDetectCompletion(status, message, base64ImageMap);
        if (status != FaceStatusEnum.OK) {
            return;
        }
        Bitmap best = null;
        if (base64ImageMap != null) {
            for (String image : base64ImageMap.values()) {
                if (!TextUtils.isEmpty(image)) {
                    best = ImageUtils.base64ToBitmap(image);
                    if (best != null) {
                        break;
                    }
                }
            }
        }
        setResult(ImageSaveUtil.saveCameraBitmap(this, best, BEST_IMAGE) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
