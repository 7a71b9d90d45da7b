package com.torsarex.xiaoErduo.sdks.service;

/**
 * Holds the bound background music service for the whole process, so the room screens share one
 * player. Null until a screen has bound it.
 */
public class AppCache {

    private static final AppCache INSTANCE = new AppCache();
    private AgoraMusicPlayerService service;

    public static AppCache instance() {
        return INSTANCE;
    }

    public AgoraMusicPlayerService getService() {
        return service;
    }

    public void setService(AgoraMusicPlayerService service) {
        this.service = service;
    }
}
