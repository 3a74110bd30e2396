package com.solrorix.marriage.base;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Base of the tab fragments: the inflated view, its binding, released with the view.
 */
public class BaseFragment extends Fragment {
    protected View mView;
    protected Unbinder unbinder;

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
