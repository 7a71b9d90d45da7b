package com.torsarex.xiaoErduo.sdks.service.player;

/**
 * Play order of the background music list. value() is the image level of the mode button.
 */
public enum PlayModeEnum {
    LOOP(0),//list loop
    SHUFFLE(1),//random
    SINGLE(2);//repeat one

    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
