package com.torsarex.xiaoErduo.base.app.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A group of room "looks" (animated faces) as /api/chatroom look lists send it: its title and
 * icon, and the looks in it. Local groups (games) carry a drawable in localIcon instead of an
 * icon URL.
 */
public class ChatRoomLookBean implements Serializable {
    private int id;
    private String title;
    private String icon;
    private int localIcon;
    private List<LookTypeBean> look_type;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public List<LookTypeBean> getLook_type() {
        return look_type;
    }

    public void setLook_type(List<LookTypeBean> look_type) {
        this.look_type = look_type;
    }

    /**
     * One look: id is sent in the look message, icon is its animation URL; type marks the local
     * game looks (1092-1100).
     */
    public static class LookTypeBean implements Serializable {
        private String id;
        private int type;
        private String title;
        private String icon;
        private int localIcon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public int getLocalIcon() {
            return localIcon;
        }

        public void setLocalIcon(int localIcon) {
            this.localIcon = localIcon;
        }
    }
}
