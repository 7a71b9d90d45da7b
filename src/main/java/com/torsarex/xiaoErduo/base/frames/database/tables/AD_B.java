package com.torsarex.xiaoErduo.base.frames.database.tables;

import java.io.Serializable;

/**
 * A start-up ad of the second delivery address, same columns as AD_A.
 */
public class AD_B implements Serializable {
    private Long id;
    private String address;
    private int deliveaddress;
    private String describe;
    private long start_time;
    private long end_time;
    private String imgpic;
    private String title;
    private int type;
    private int urlid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDeliveaddress() {
        return deliveaddress;
    }

    public void setDeliveaddress(int deliveaddress) {
        this.deliveaddress = deliveaddress;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getImgpic() {
        return imgpic;
    }

    public void setImgpic(String imgpic) {
        this.imgpic = imgpic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUrlid() {
        return urlid;
    }

    public void setUrlid(int urlid) {
        this.urlid = urlid;
    }
}
