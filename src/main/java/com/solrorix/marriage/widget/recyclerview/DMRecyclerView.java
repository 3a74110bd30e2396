/*
 * A RecyclerView with the three standard view constructors, so it can be inflated from XML with or
 * without a default style. It adds no behaviour of its own.
 */
package com.solrorix.marriage.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView, used from layouts.
 */
public class DMRecyclerView extends RecyclerView {

    public DMRecyclerView(Context context) {
        super(context);
    }

    public DMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
