package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a PhotosAndVideosActivity_ViewBinding, whose constructor does the view lookups, and
 * returns it as the Unbinder for later release.
 */
public final class PhotosAndVideosActivity_ViewBinder implements ViewBinder<PhotosAndVideosActivity> {
  @Override
  public Unbinder bind(Finder finder, PhotosAndVideosActivity target, Object source) {
    return new PhotosAndVideosActivity_ViewBinding<>(target, finder, source);
  }
}
