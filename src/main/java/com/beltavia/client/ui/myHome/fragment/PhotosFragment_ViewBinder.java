/*
 * Creates a PhotosFragment_ViewBinding for the target and returns it as the Unbinder the caller
 * keeps to clear the bindings later.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotosFragment_ViewBinder implements ViewBinder<PhotosFragment> {
    @Override
    public Unbinder bind(Finder finder, PhotosFragment target, Object source) {
        return new PhotosFragment_ViewBinding<>(target, finder, source);
    }
}
