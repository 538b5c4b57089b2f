/*
 * Binds PhotosFragment's mRecyClerView to the recyclerView_photosFragment view in source; unbind
 * nulls that field and the target and throws IllegalStateException on a second call.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class PhotosFragment_ViewBinding<T extends PhotosFragment> implements Unbinder {
  protected T target;

  public PhotosFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyClerView = finder.findRequiredViewAsType(source, R.id.recyclerView_photosFragment, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the view reference the fragment held.
    target.mRecyClerView = null;

    this.target = null;
  }
}
