/*
 * Inflates the tab container layout, finds its content area, loading panel, progress bar and
 * loading text by id, and returns the FrameLayout root from getRoot.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vellafen.vest.xianghuihuiwifi.R;

public final class FragmentTabContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentLayout;

  public final LinearLayout loadingLayout;

  public final ProgressBar loadingPb;

  public final TextView loadingTv;

  /**
   * Each field holds what findViewById returns, so an id missing from the layout leaves it null.
   */
  private FragmentTabContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.contentLayout = rootView.findViewById(R.id.content_layout);
    this.loadingLayout = rootView.findViewById(R.id.loading_layout);
    this.loadingPb = rootView.findViewById(R.id.loading_pb);
    this.loadingTv = rootView.findViewById(R.id.loading_tv);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTabContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root view itself; it is added to parent afterwards when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.open_fragment_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout whose root isn't a FrameLayout throws ClassCastException here.
    return new FragmentTabContainerBinding((FrameLayout) root);
  }
}
