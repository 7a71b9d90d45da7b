package com.torsarex.xiaoErduo.base.frames.database.tables;

/**
 * A local song that was uploaded to the server, same columns as DownLoadMusic.
 */
public class UploadMusic extends DownLoadMusic {
}
