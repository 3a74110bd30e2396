/*
 * Lays out a horizontal bottom tab bar that keeps a list of tab descriptions and swaps fragments
 * in a container of the host activity. Callers chain setContainer, setTitleBeforeAndAfterColor and
 * addItem, then call build, which creates an equal-width icon-and-title view per item and selects
 * the first. Selecting a tab recolours every icon and title and runs one transaction that shows
 * the tab's fragment and hides the rest. The tab's fragment is added on first use, so each
 * fragment is created once and then kept. The view's context must be a FragmentActivity.
 */
package com.solrorix.marriage.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: each item switches the fragment shown in a container of the host FragmentActivity.
 */
public class BottomBar extends LinearLayout {
    /**
     * Must be set before build, because build selects the first tab and adds its fragment to this
     * container id.
     */
    private int containerId;
    private int beforeColor;
    private int afterColor;
    private final List<Item> items = new ArrayList<>();

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    /**
     * Colours (e.g. "#FF999999") of the titles of unselected and selected items.
     */
    public BottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        // Color.parseColor throws IllegalArgumentException on an unknown colour string; if this
        // method is never called, both colours stay 0, which is fully transparent.
        this.beforeColor = Color.parseColor(beforeColor);
        this.afterColor = Color.parseColor(afterColor);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconRes,
                             int selectedIconRes) {
        items.add(new Item(fragmentClass, title, iconRes, selectedIconRes));
        return this;
    }

    /**
     * Creates the item views and selects the first item.
     */
    public void build() {
        // Removing the old views lets build run again after more items are added; the fragments
        // are kept in the items, so they survive a rebuild.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(VERTICAL);
            layout.setGravity(Gravity.CENTER);
            item.icon = new ImageView(getContext());
            item.text = new TextView(getContext());
            item.text.setText(item.title);
            layout.addView(item.icon);
            layout.addView(item.text);
            final int index = i;
            layout.setOnClickListener(v -> select(index));
            // A width of 0 with weight 1 splits the bar evenly; for example, four items each get a
            // quarter.
            addView(layout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (!items.isEmpty()) {
            select(0);
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager()
                .beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            boolean selected = i == index;
            item.icon.setImageResource(selected ? item.selectedIconRes : item.iconRes);
            item.text.setTextColor(selected ? afterColor : beforeColor);
            if (selected) {
                if (item.fragment == null) {
                    try {
                        // newInstance needs a public no-argument constructor; any failure is
                        // rethrown unchecked.
                        item.fragment = item.fragmentClass.newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    transaction.add(containerId, item.fragment);
                } else {
                    transaction.show(item.fragment);
                }
            } else if (item.fragment != null) {
                transaction.hide(item.fragment);
            }
        }
        // commit only schedules the transaction, so the fragment change happens shortly after
        // select returns.
        transaction.commit();
    }

    private static class Item {
        final Class<? extends Fragment> fragmentClass;
        final String title;
        final int iconRes;
        final int selectedIconRes;
        /**
         * Created on the first selection and reused afterwards, so a hidden tab's fragment keeps
         * its state.
         */
        Fragment fragment;
        ImageView icon;
        TextView text;

        Item(Class<? extends Fragment> fragmentClass, String title, int iconRes, int selectedIconRes) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
        }
    }
}
