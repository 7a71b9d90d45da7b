// Stand-in for Baidu face liveness' FaceStatusEnum (com.baidu.idl.face.platform): the detection outcome.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK
}
