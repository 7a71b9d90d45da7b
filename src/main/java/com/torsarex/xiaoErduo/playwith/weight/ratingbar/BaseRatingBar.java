package com.torsarex.xiaoErduo.playwith.weight.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars showing a rating, partly filled stars included (3.5 fills three and a half).
 * Five stars by default, drawn with the platform's star images until others are set.
 */
public class BaseRatingBar extends LinearLayout implements SimpleRatingBar {

    private int numStars = 5;
    private float rating;
    private int starPadding;
    private Drawable filledDrawable;
    private Drawable emptyDrawable;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        filledDrawable = ContextCompat.getDrawable(context, android.R.drawable.star_on);
        emptyDrawable = ContextCompat.getDrawable(context, android.R.drawable.star_off);
        build();
    }

    /** Remakes the star views for the current count, images, padding and rating. */
    private void build() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            star.setPadding(i == 0 ? 0 : starPadding, 0, 0, 0);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            float fill = Math.max(0f, Math.min(1f, rating - i));
            ClipDrawable filled = new ClipDrawable(copy(filledDrawable), Gravity.START, ClipDrawable.HORIZONTAL);
            filled.setLevel((int) (fill * 10000));
            ((ImageView) getChildAt(i)).setImageDrawable(new LayerDrawable(new Drawable[]{copy(emptyDrawable), filled}));
        }
    }

    /** Each star needs its own drawable, since the clip level differs from star to star. */
    private static Drawable copy(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }

    @Override
    public int getNumStars() {
        return numStars;
    }

    @Override
    public void setNumStars(int startNum) {
        numStars = Math.max(0, startNum);
        build();
    }

    @Override
    public float getRating() {
        return rating;
    }

    @Override
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(numStars, rating));
        showRating();
    }

    @Override
    public int getStarPadding() {
        return starPadding;
    }

    @Override
    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
        build();
    }

    @Override
    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        showRating();
    }

    @Override
    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        showRating();
    }

    @Override
    public void setFilledDrawableRes(int resId) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setEmptyDrawableRes(int resId) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), resId));
    }
}
