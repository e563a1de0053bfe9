/*
 * Inflates the splash config layout, keeping its FrameLayout root and its loading panel.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vellafen.vest.xianghuihuiwifi.R;

public final class SplashConfigBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout loadingLayout;

  private SplashConfigBinding(FrameLayout rootView, LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SplashConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_fragment_splash_config, parent, false);
    // Attaching needs a non-null parent; the root is added after unattached inflation, so it is
    // still returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Another root type throws ClassCastException; a missing loading_layout id leaves the field
    // null.
    return new SplashConfigBinding((FrameLayout) root, root.findViewById(R.id.loading_layout));
  }
}
