package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Small five-star indicator: setProgress(n) fills n whole stars. It shows a rating and takes no
 * input.
 */
public class ImeRatingBar extends RatingBar {

    private static final int STARS = 5;

    public ImeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(STARS);
        setStepSize(1f);
        setMax(STARS);
        setIsIndicator(true);
    }
}
