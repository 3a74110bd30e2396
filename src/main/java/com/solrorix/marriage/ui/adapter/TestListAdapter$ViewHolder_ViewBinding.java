/*
 * Binds the title TextView and the button of a TestListAdapter row holder by finding them in the
 * row view, and clears both fields again on unbind.
 */
package com.solrorix.marriage.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class TestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestListAdapter.ViewHolder target;

  public TestListAdapter$ViewHolder_ViewBinding(TestListAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws and names this field in
    // the message.
    target.tvItemTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_test_title, "field 'tvItemTestTitle'", TextView.class);
    target.btnItemTest = Utils.findRequiredViewAsType(source, R.id.btn_item_test, "field 'btnItemTest'", Button.class);
  }

  @Override
  public void unbind() {
    TestListAdapter.ViewHolder target = this.target;
    // Because target is set to null below, a second unbind call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTestTitle = null;
    target.btnItemTest = null;
  }
}
