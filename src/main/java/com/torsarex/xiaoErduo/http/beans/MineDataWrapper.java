/*
 * Bundles user info, a banner list and a red-point list into one BaseBean subclass; each field is
 * set separately and stays null until its setter runs.
 */
package com.torsarex.xiaoErduo.http.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.List;

public class MineDataWrapper extends BaseBean {

    /**
     * The field types match the payloads of getUserInfo, banner and redPoint in ApiInterface.
     */
    private UserInfoData userInfoData;
    private List<BannerBean> banners;
    private List<RedpointBean> redpoints;

    public UserInfoData getUserInfoData() {
        return userInfoData;
    }

    public void setUserInfoData(UserInfoData userInfoData) {
        this.userInfoData = userInfoData;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<RedpointBean> getRedpoints() {
        return redpoints;
    }

    public void setRedpoints(List<RedpointBean> redpoints) {
        this.redpoints = redpoints;
    }
}
