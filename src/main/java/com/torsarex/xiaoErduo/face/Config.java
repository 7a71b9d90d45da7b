package com.torsarex.xiaoErduo.face;

/**
 * Licence of the face liveness SDK (FaceSDKManager.initialize). Fill in the values issued for the
 * app.
 */
public class Config {
    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "YOUR_LICENSE_FILE";
}
