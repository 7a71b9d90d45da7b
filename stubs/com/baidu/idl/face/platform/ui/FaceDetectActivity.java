// Stand-in for Baidu face liveness' detect screen (com.baidu.idl.face.platform.ui.FaceDetectActivity): there is no camera.
// When the screen first resumes it "detects" at once and hands a blank (white, 480x640) JPEG, Base64-encoded under
// "bestImage0", to onDetectCompletion, which the app's own subclass overrides to keep the image and finish.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceDetectActivity extends Activity {
    private boolean detected;

    @Override
    protected void onResume() {
        super.onResume();
        if (detected) {
            return;
        }
        detected = true;
        Bitmap blank = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        blank.compress(Bitmap.CompressFormat.JPEG, 80, out);
        blank.recycle();
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        onDetectCompletion(FaceStatusEnum.OK, "OK", images);
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
