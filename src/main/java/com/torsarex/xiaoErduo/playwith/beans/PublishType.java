/*
 * Response item of getPublishTypes, forming a three-level tree: a type holds UnitData entries in
 * addServiceInfo, and each unit holds PriceData entries in price. Both the type and the unit carry
 * a boolean selected flag and an int has_upload, so code that reads them has to say which level it
 * means.
 */
package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.ArrayList;

public class PublishType extends BaseBean {

    public int id;
    public int levels;
    public String cover;
    public String title;

    public ArrayList<UnitData> addServiceInfo;

    public boolean selected;

    public int has_upload;

    public static class UnitData extends BaseBean {

        public int id;
        public int levels;
        public String title;
        public boolean selected;
        public int has_upload;

        public ArrayList<PriceData> price;
    }

    public static class PriceData extends BaseBean {

        public String units;
        public int price;
        public int id;
        public String limit_count;
        public int is_satisfied;
        public boolean selected;
    }
}
