/*
 * Abstract fragment that loads the content fragment for one tab and shows either that content or a
 * loading or error state. Subclasses supply only getTabType. Each time onVisible fires,
 * loadTabData shows the loading layout and asks the activity-scoped NewsScaleViewModel to load
 * data for that type. The consumer it passes forwards the Resource to showResult, which puts a
 * returned fragment into contentLayout through FragmentSwitcher on the child fragment manager.
 * Otherwise it keeps the loading layout with the spinner hidden and the resource message as text.
 */
package app.tab.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.android.core.ui.fragment.BaseBindingFragment;
import app.main.lib.common.Consumer;
import app.main.lib.common.Resource;
import app.main.ui.databinding.FragmentTabContainerBinding;
import app.quavilor.news.scale.NewsScaleViewModel;
import app.memory.FragmentSwitcher;
import app.memory.Logger;

/**
 * Tab 容器,加载并 wrap tab 内容
 */
public abstract class TabContainerFragment extends BaseBindingFragment<FragmentTabContainerBinding> {
    public HashMap cache;

    /**
     * Resolved on the first getViewModel call; requireActivity in the initializer throws if the
     * fragment is not attached by then.
     */
    public final Lazy viewModel;

    public TabContainerFragment() {
        final class ViewModelInitializer extends Lambda<NewsScaleViewModel> implements Function0<NewsScaleViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final NewsScaleViewModel invoke() {
                // Scoped to the host activity, so every tab container in that activity shares one
                // NewsScaleViewModel instance.
                NewsScaleViewModel model = new ViewModelProvider(TabContainerFragment.this.requireActivity()).get(NewsScaleViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir\u2026nerViewModel::class.java)");
                return model;
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Static accessor the load consumer in loadTabData uses to reach showResult.
     */
    public static final void access$showResult(TabContainerFragment fragment, Resource response) {
        fragment.showResult(response);
    }

    /**
     * Tab type passed to loadData and written to the log; each subclass chooses its own value.
     */
    public abstract String getTabType();

    public final NewsScaleViewModel getViewModel() {
        return (NewsScaleViewModel) this.viewModel.getValue();
    }

    public final void hideLoading() {
        View loadingLayout = this.getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Used before every load and also as the base of the error state, which afterwards hides the
     * spinner and overwrites the text.
     */
    public final void showLoading() {
        View loadingLayout = this.getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
        loadingLayout.setVisibility(View.VISIBLE);
        // A new load shows the spinner and the loading text again, not a previous error.
        this.getBinding().loadingPb.setVisibility(View.VISIBLE);
        this.getBinding().loadingTv.setText("加载中…");
    }

    /**
     * A non-null data fragment means success; any Resource without data is treated as an error,
     * whatever else it carries.
     */
    public final void showResult(Resource<Fragment> response) {
        Fragment fragment = response.getData();
        if (fragment != null) {
            this.hideLoading();
            FragmentSwitcher switcher = FragmentSwitcher.INSTANCE;
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            FrameLayout contentLayout = this.getBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.contentLayout");
            // The child fragment manager keeps the tab content owned by this container, and the id
            // of contentLayout is the target view.
            FragmentSwitcher.switchTo$default(switcher, childFragmentManager, fragment, contentLayout.getId(), null, 8, null);
        } else {
            // showLoading first resets the layout, and then the spinner is hidden and the text
            // replaced. Example: null data with message "network error" leaves the layout visible,
            // no spinner and the text "network error"; a null message leaves the text empty.
            this.showLoading();
            View loadingPb = this.getBinding().loadingPb;
            Intrinsics.checkNotNullExpressionValue(loadingPb, "binding.loadingPb");
            loadingPb.setVisibility(View.GONE);
            TextView loadingTv = this.getBinding().loadingTv;
            Intrinsics.checkNotNullExpressionValue(loadingTv, "binding.loadingTv");
            String message = response.getMessage();
            if (message == null) {
                message = "";
            }

            loadingTv.setText(message);
        }

    }

    /**
     * Called from every onVisible, so each time the tab becomes visible the loading layout returns
     * until the view model answers through the consumer.
     */
    public final void loadTabData() {
        Logger.INSTANCE.d("TabContainerFragment", "loadTabData: type:" + this.getTabType());
        this.showLoading();
        NewsScaleViewModel tabViewModel = this.getViewModel();
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The consumer null-checks the response and hands it to showResult; requireActivity above
        // throws if the fragment is detached when the load starts.
        tabViewModel.loadData(activity, this.getTabType(), new Consumer<Resource<Fragment>>() {
            @Override
            public final void accept(Resource<Fragment> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                TabContainerFragment.access$showResult(TabContainerFragment.this, response);
            }
        });
    }

    @Override
    public FragmentTabContainerBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentTabContainerBinding inflate = FragmentTabContainerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "OpenFragmentTabContainer…flater, container, false)");
        return inflate;
    }

    @Override
    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onVisible() {
        // The base handling runs first, and then the tab data is reloaded.
        super.onVisible();
        this.loadTabData();
    }
}
