/*
 * Extends the image picker's ImageItem with an upload path and a Qiniu token. Both start as empty
 * strings rather than null, so the no-argument constructor yields non-null values. toString prints
 * only these two fields and none of the inherited ImageItem data.
 */
package com.torsarex.xiaoErduo.user.beans;

import com.lzy.imagepicker.bean.ImageItem;

/**
 * 七牛云图片地址
 */

public class ImgBean extends ImageItem {


    private String imgPath ="";
    private String qiniuToken ="";

    public ImgBean() {

    }
    public ImgBean(String imgPath, String qiniuToken) {
        this.imgPath = imgPath;
        this.qiniuToken = qiniuToken;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    @Override
    public String toString() {
        return "ImgBean{" +
                "imgPath='" + imgPath + '\'' +
                ", qiniuToken='" + qiniuToken + '\'' +
                '}';
    }
}
