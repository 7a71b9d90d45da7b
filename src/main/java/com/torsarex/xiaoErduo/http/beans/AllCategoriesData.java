package com.torsarex.xiaoErduo.http.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of the getAllSercategory list: a titled category with its entries.
 */
public class AllCategoriesData {

    private String title;
    @SerializedName("addServiceInfo")
    private List<AddServiceInfoBean> add_service_info;

    public String getTitle() {
        return title;
    }

    public List<AddServiceInfoBean> getAdd_service_info() {
        return add_service_info;
    }

    /**
     * One entry of a group. header is client state: true marks the group's title row in the flat list.
     */
    public static class AddServiceInfoBean {

        private int id;
        private String title;
        private String cover;
        private boolean header;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }
    }
}
