/*
 * Response model of getPlayEditData, which EditPlayActivity.showContent uses to fill its tags,
 * image, cover, text and location toggle.
 */
package com.torsarex.xiaoErduo.playwith.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

import java.util.ArrayList;

public class EditPlayData extends BaseBean {

    public String tags;
    public int id;
    public int adder_game_id;
    public ArrayList<PublishDesc> tag;
    public String image_path;
    public String content;
    public String service_path;
    public int is_service_path;
    public int game_id;
    public int is_display_position;
}
