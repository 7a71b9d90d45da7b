/*
 * Response item of getMyPlayList, one play owned by the user, with nested TagData titles and
 * DiffPriceData price options. Some counters arrive as strings (order_count, limit_count) and
 * others as ints, so a numeric use of them needs parsing first.
 */
package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.ArrayList;

public class MyPlayData extends BaseBean {

    public int id;
    public String units;
    public int price;
    public int uid;
    public int game_id;
    public String order_count;
    public int stop_order;
    public float star;

    public int adder_service_id;

    public String title;

    public ArrayList<TagData> tags;

    public ArrayList<DiffPriceData> different_price;


    public int adder_game_id;
    public String service_path;

    public int adder_service_price_id;

    public int is_audit;
    public static class TagData extends BaseBean{

        public String title;
    }

    public static class Service extends BaseBean{

        public String head;
    }

    /**
     * Its fields match PublishType.PriceData one for one, but it is a separate type, so a value is
     * moved between the two only by copying fields.
     */
    public static class DiffPriceData extends BaseBean{

        public String units;
        public int price;
        public int id;
        public String limit_count;
        public int is_satisfied;
        public boolean selected;
    }
}
