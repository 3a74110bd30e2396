/*
 * Feeds a ViewPager from a fixed list of fragments and an optional list of tab titles, both handed
 * in at construction. When a page is needed, instantiateItem adds its fragment to the activity's
 * support fragment manager if it is not added yet. It then runs the pending transaction at once,
 * so the fragment can have its view before that view is put into the pager container. getPageTitle
 * returns an empty title whenever no title exists for the position.
 */
package com.solrorix.marriage.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager 与 fragment 适配器
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both the base class and instantiateItem use this activity's support fragment manager, so
     * added fragments and pager fragments live in the same manager.
     */
    private FragmentActivity mContext;
    // Fragment 集合
    private List<Fragment> listFragments = new ArrayList<>();
    /**
     * The first two constructors leave this list empty, so each page title is then "".
     */
    private List<String> mTitleList = new ArrayList<>();

    public SimpleFragmentPagerAdapter(FragmentActivity context) {
        super(context.getSupportFragmentManager());
        mContext = context;
    }

    /**
     * 构造方法
     * @param context
     * @param fragmentList Fragment 集合
     */
    public SimpleFragmentPagerAdapter(FragmentActivity context, List<Fragment> fragmentList
    ) {
        super(context.getSupportFragmentManager());
        mContext = context;
        // The caller's list is kept as the same object rather than copied, so its size sets
        // getCount.
        listFragments = fragmentList;
    }


    public SimpleFragmentPagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, List<String> titles) {
        super(fragmentActivity.getSupportFragmentManager());
        mContext = fragmentActivity;
        listFragments = fragments;
        mTitleList = titles;


    }

    @Override
    public Fragment getItem(int i) {
        return listFragments.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The position must lie within the fragment list, or get throws IndexOutOfBoundsException.
        Fragment fragment = listFragments.get(position);
        if (!fragment.isAdded()) { // 如果 Fragment 还没有 added
            FragmentManager fragmentManager = mContext.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The tag is the class's simple name, so two fragments of the same class get the same
            // tag.
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commit();
            /**
             * 在用 FragmentTransaction 或者调用 FragmentPagerAdapter
             *" 的 finishUpdate" 方法之后调用 executePendingTransactions() 方法会强制把 transaction 入队 (这里就是强制把 Fragment 加入到队列里)
             *
             */
            fragmentManager.executePendingTransactions();

        }

        // The view is added only if it exists and has no parent, because adding a view that
        // already has a parent throws IllegalStateException.
        if (fragment.getView() != null && fragment.getView().getParent() == null) {
            container.addView(fragment.getView());  // 为 viewpager 增加布局
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // This only delegates to the base behaviour and changes nothing.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = "";
        // With two titles, position 1 gives the second title, while position 2 fails the size
        // check (2 > 2 is false) and gives "".
        if (mTitleList != null && mTitleList.size() > position) {
            title = mTitleList.get(position);
        }
        return title;
    }

}
