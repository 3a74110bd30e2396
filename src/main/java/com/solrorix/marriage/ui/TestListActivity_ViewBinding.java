/*
 * Butter Knife binding that puts TestListActivity's swipe-refresh layout and recycler view into
 * its fields, looked up from the window's decor view by default. unbind nulls them again, and a
 * second unbind throws.
 */
package com.solrorix.marriage.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;
import com.solrorix.marriage.widget.DMSwipeRefreshLayout;
import com.solrorix.marriage.widget.recyclerview.DMRecyclerView;

public class TestListActivity_ViewBinding implements Unbinder {
  private TestListActivity target;

  @UiThread
  public TestListActivity_ViewBinding(TestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestListActivity_ViewBinding(TestListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has a different view type.
    target.srlTestList = Utils.findRequiredViewAsType(source, R.id.srl_test_list, "field 'srlTestList'", DMSwipeRefreshLayout.class);
    target.rcvTestList = Utils.findRequiredViewAsType(source, R.id.rcv_test_list, "field 'rcvTestList'", DMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListActivity target = this.target;
    // target is cleared first, so only one unbind can pass this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlTestList = null;
    target.rcvTestList = null;
  }
}
