/*
 * Binds the open_fragment_clean layout, whose root is a FrameLayout. The constructor looks up the
 * container_layout child once.
 */
package com.cleaner.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.vellafen.vest.xianghuihuiwifi.R;

public final class OpenFragmentCleanBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerLayout;

  private OpenFragmentCleanBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.containerLayout = rootView.findViewById(R.id.container_layout);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OpenFragmentCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root only when asked, so the root is attached at
    // most once.
    View root = inflater.inflate(R.layout.open_fragment_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new OpenFragmentCleanBinding((FrameLayout) root);
  }
}
