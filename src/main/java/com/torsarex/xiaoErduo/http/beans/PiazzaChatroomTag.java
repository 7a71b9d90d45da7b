/*
 * Holds the piazza's two lists: home for the category cells, which carry covers, and home_little
 * for the plain tag tabs. Both nested types carry an id and a title, and only HomeBean adds a
 * cover.
 */
package com.torsarex.xiaoErduo.http.beans;

import java.util.List;

/**
 * Answer of PiazzachatRoomTags: the category cells and the tag tabs of the piazza.
 */
public class PiazzaChatroomTag {

    /**
     * The field is not initialized here, so a caller gets null unless the list was filled from the
     * answer.
     */
    private List<HomeBean> home;
    private List<HomeLittleBean> home_little;

    public List<HomeBean> getHome() {
        return home;
    }

    public List<HomeLittleBean> getHome_little() {
        return home_little;
    }

    /**
     * One category cell.
     */
    public static class HomeBean {

        private int id;
        private String title;
        private String cover;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * One tag tab.
     */
    public static class HomeLittleBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
