/*
 * Response item of getPublishCategories: a top-level category and its sub-items in addServiceInfo,
 * where ItemData.is_select is a boolean, unlike the int is_select of PublishDesc.
 */
package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.ArrayList;

public class PublishCategory extends BaseBean{


    public int id;
    public String title;
    public int levels;
    public String cover;
    public ArrayList<ItemData> addServiceInfo;


    public static class ItemData extends BaseBean{
        public int id;
        public int levels;
        public String cover;
        public String title;
        public boolean is_select;
    }

}
