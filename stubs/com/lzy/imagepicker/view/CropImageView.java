// Stand-in for the lzy image picker's CropImageView (com.lzy.imagepicker.view): only its frame style is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {RECTANGLE}
}
