package app.base.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment over one view binding, made in createBinding; onVisible runs each time the fragment
 * becomes visible (resumed and not hidden).
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    /**
     * Null outside onCreateView through onDestroyView; getBinding returns null then.
     */
    private B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    public B getBinding() {
        return binding;
    }

    /** Clears what the fragment keeps for its view. */
    public void clearCache() {
    }

    public void onVisible() {
    }

    /** The lifecycle that timers and switches of this page hang on: the fragment's view. */
    public LifecycleOwner getSwitcherHost() {
        // Throws when the fragment has no view, such as before onCreateView or after
        // onDestroyView.
        return getViewLifecycleOwner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment isn't visible even when resumed; onHiddenChanged covers a later show.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment that isn't resumed yet leaves onVisible to onResume.
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment doesn't keep the destroyed view tree alive.
        binding = null;
    }
}
