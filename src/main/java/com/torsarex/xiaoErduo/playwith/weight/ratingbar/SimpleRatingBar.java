/*
 * Declares the contract for a star rating bar: how many stars, a fractional rating, padding
 * between stars, and filled and empty images given either as Drawable objects or as drawable
 * resource ids.
 */
package com.torsarex.xiaoErduo.playwith.weight.ratingbar;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

interface SimpleRatingBar {

    int getNumStars();

    void setNumStars(int startNum);

    float getRating();

    void setRating(float rating);

    int getStarPadding();

    void setStarPadding(int starPadding);

    void setFilledDrawable(Drawable drawable);

    void setEmptyDrawable(Drawable drawable);

    void setFilledDrawableRes(@DrawableRes int resId);

    void setEmptyDrawableRes(@DrawableRes int resId);

}
