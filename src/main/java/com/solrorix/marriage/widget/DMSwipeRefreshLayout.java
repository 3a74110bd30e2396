/*
 * Subclasses SwipeRefreshLayout without adding behaviour; its two constructors pass straight
 * through, so it can be created in code or inflated from XML, which uses the attrs constructor.
 */
package com.solrorix.marriage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's SwipeRefreshLayout, used from layouts.
 */
public class DMSwipeRefreshLayout extends SwipeRefreshLayout {

    public DMSwipeRefreshLayout(Context context) {
        super(context);
    }

    public DMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
