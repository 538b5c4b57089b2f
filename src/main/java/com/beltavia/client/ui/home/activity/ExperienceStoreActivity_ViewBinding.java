/*
 * Fills the activity's view fields from layout ids when it is constructed, keeps the target until
 * unbind clears those same fields, and then drops the target.
 */
package com.beltavia.client.ui.home.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ExperienceStoreActivity_ViewBinding<T extends ExperienceStoreActivity> implements Unbinder {
  protected T target;

  public ExperienceStoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup casts the found view to the given class, and the quoted field name is
    // used when a view is missing or of the wrong type; drawer_view is fetched as a plain View, so
    // no cast is made for it.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_experienceStore, "field 'topbar'", Topbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_experienceStore, "field 'mRecyclerView'", RecyclerView.class);
    target.right_drawer_layout = finder.findRequiredViewAsType(source, R.id.right_drawer_layout, "field 'right_drawer_layout'", RelativeLayout.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.experience_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.drawer_view = finder.findRequiredView(source, R.id.drawer_view, "field 'drawer_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Setting target to null at the end makes a second unbind call throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecyclerView = null;
    target.right_drawer_layout = null;
    target.drawerLayout = null;
    target.drawer_view = null;

    this.target = null;
  }
}
