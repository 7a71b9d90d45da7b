/*
 * Type codes written under the type key and switched on by CustomAttachParser.
 */
package com.netease.nim.uikit.custom;

public interface CustomAttachmentType {

    int GIF = 1;
    int OVERCHAT = 2;
    int OVERTIME = 3;

}
