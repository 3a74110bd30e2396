/*
 * Wraps one full-width TextView in a FrameLayout and drives its visibility from the expand flag:
 * expand makes it VISIBLE, and collapse makes it GONE so it takes no space.
 */
package com.solrorix.marriage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text block that is shown when expanded and hidden (GONE) when collapsed; starts collapsed.
 */
public class ExpandView extends FrameLayout {
    private final TextView textView;
    /**
     * Mirrors the text view's visibility; only expand and collapse change it, so isExpand stays
     * correct as long as nothing else changes that view.
     */
    private boolean expand;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        // Starting GONE matches the flag's default of false.
        textView.setVisibility(View.GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Setting text leaves the state alone, so text set while collapsed stays hidden until expand
     * is called.
     */
    public void setContentView(String text) {
        textView.setText(text);
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        expand = true;
        textView.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        expand = false;
        textView.setVisibility(View.GONE);
    }
}
