// Stand-in for the lzy image picker's ImageLoader (com.lzy.imagepicker.loader): the app's loader draws the grid thumbnails.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
