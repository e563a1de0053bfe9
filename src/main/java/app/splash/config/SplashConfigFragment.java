/*
 * Shows a loading layout while two configuration sources load, then reports to a consumer supplied
 * by the caller whether both arrived before a timeout. onViewCreated shows the layout, prepares
 * the activity-scoped view model and schedules a timeout task that passes false to onConfigReady.
 * It then observes ConfigInfo from ConfigRepository and RemoteConfig data from
 * RemoteConfigManager. Each non-null emission from either source decrements pendingCount and calls
 * checkConfig, which, once the count reaches zero, hides the layout, cancels the timeout task and
 * passes true. The consumer is attached by Companion.newInstance when the fragment is created.
 */
package app.splash.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.android.core.ui.fragment.BaseBindingFragment;
import app.base.android.core.ui.timer.TimeoutHelper;
import app.main.lib.common.Consumer;
import app.main.lib.common.Resource;
import app.main.lib.data.config.model.remote.ConfigInfo;
import app.main.lib.data.config.repository.ConfigRepository;
import app.main.ui.databinding.SplashConfigBinding;
import app.main.ui.open.SplashConfigViewModel;
import app.settings.lib.remote.config.RemoteConfig;
import app.settings.lib.remote.config.RemoteConfigManager;

/**
 * 配置加载
 * <p>
 * 支持超时
 */
public final class SplashConfigFragment extends BaseBindingFragment<SplashConfigBinding> {
    /**
     * Holds the factory that builds the fragment together with its ready callback.
     */
    public static final SplashConfigFragment.Companion Companion = new SplashConfigFragment.Companion(null);
    /**
     * Receives true from checkConfig once both sources have reported, or false from the timeout
     * runnable; checkConfig nulls it after calling it, so true is delivered at most once per
     * instance.
     */
    public Consumer<Boolean> onConfigReady;
    /**
     * Handle of the timeout scheduled in onViewCreated, cancelled and cleared by checkConfig.
     */
    public TimeoutHelper.Task task;
    /**
     * Sources still awaited: one for ConfigInfo and one for RemoteConfig. Each non-null emission
     * subtracts one, so a source that emits again can push the count below zero, which
     * isConfigReady still treats as ready.
     */
    public AtomicInteger pendingCount = new AtomicInteger(2);
    public HashMap cache;
    /**
     * Resolved on first getConfigViewModel call by the initializer built in the constructor.
     */
    public final Lazy viewModel;

    public final SplashConfigViewModel getConfigViewModel() {
        return (SplashConfigViewModel) this.viewModel.getValue();
    }

    public final boolean isConfigReady() {
        return this.pendingCount.get() <= 0;
    }

    /**
     * Runs after every counted emission and only logs while the count is above zero. Example:
     * starting from 2, a first non-null ConfigInfo leaves 1 and returns early; a following
     * RemoteConfig leaves 0 and goes on to hide the layout and report true.
     */
    public final void checkConfig() {
        this.getConfigViewModel().getLogger().d("checkConfig: mWaitConfigCount:" + this.pendingCount.get());
        if (!this.isConfigReady()) {
            return;
        }

        View loadingLayout = this.getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
        loadingLayout.setVisibility(View.GONE);
        TimeoutHelper.Task timeoutTask = this.task;
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }

        Consumer<Boolean> consumer = this.onConfigReady;
        if (consumer != null) {
            consumer.accept(true);
        }

        // Clearing both fields means later calls after readiness still hide the layout but skip
        // the cancel and the callback.
        this.task = null;
        this.onConfigReady = null;
    }

    /**
     * Both observers are bound to the view lifecycle owner, so they stop receiving once the view
     * is destroyed; null values are ignored and do not count down.
     */
    public final void observeConfigs() {
        ConfigRepository.getInstance().getConfigInfo().observe(this.getViewLifecycleOwner(), new Observer<Resource<ConfigInfo>>() {
            @Override
            public final void onChanged(Resource<ConfigInfo> response) {
                if (response != null) {
                    SplashConfigFragment.access$getPendingCount$p(SplashConfigFragment.this).addAndGet(-1);
                    SplashConfigFragment.access$checkConfig(SplashConfigFragment.this);
                }

            }
        });
        RemoteConfigManager.Companion.getRemoteConfigData().observe(this.getViewLifecycleOwner(), new Observer<RemoteConfig>() {
            @Override
            public final void onChanged(RemoteConfig config) {
                if (config != null) {
                    SplashConfigFragment.access$getPendingCount$p(SplashConfigFragment.this).addAndGet(-1);
                    SplashConfigFragment.access$checkConfig(SplashConfigFragment.this);
                }

            }
        });
    }

    @Override
    public SplashConfigBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SplashConfigBinding inflate = SplashConfigBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "OpenFragmentSplashConfig…flater, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View loadingLayout = this.getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
        loadingLayout.setVisibility(View.VISIBLE);
        this.getConfigViewModel().prepare();
        TimeoutHelper timeoutHelper = new TimeoutHelper(this.getSwitcherHost());
        long timeout = this.getConfigViewModel().getTimeout();
        this.getConfigViewModel().getLogger().d("prepare createView: timeout:" + timeout);
        // Stored in task so checkConfig can cancel it; when it runs, the runnable passes false to
        // whatever consumer is still held.
        this.task = timeoutHelper.schedule(timeout, new Runnable() {
            @Override
            public final void run() {
                SplashConfigFragment.access$getConfigViewModel(SplashConfigFragment.this).getLogger().d("prepare createView error: timeout");
                Consumer consumer = SplashConfigFragment.access$getOnConfigReady$p(SplashConfigFragment.this);
                if (consumer != null) {
                    consumer.accept(Boolean.FALSE);
                }

            }
        });
        // Observers are attached only after task is stored, so any checkConfig call they trigger
        // finds the timeout handle to cancel.
        this.observeConfigs();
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

    /**
     * Only sets up the lazy view model; requireActivity in the initializer throws if the first
     * access happens while the fragment is not attached to an activity.
     */
    public SplashConfigFragment() {
        final class SplashViewModelInitializer extends Lambda<SplashConfigViewModel> implements Function0<SplashConfigViewModel> {
            public SplashViewModelInitializer() {
                super(0);
            }

            @Override
            public final SplashConfigViewModel invoke() {
                SplashConfigViewModel model = new ViewModelProvider(SplashConfigFragment.this.requireActivity()).get(SplashConfigViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir\u2026tupViewModel::class.java)");
                return model;
            }
        }

        this.viewModel = LazyKt.lazy(new SplashViewModelInitializer());
    }

    /**
     * Static accessors through which the observers, the timeout runnable and Companion reach the
     * fragment's members.
     */
    public static final void access$setOnConfigReady$p(SplashConfigFragment fragment, Consumer consumer) {
        fragment.onConfigReady = consumer;
    }

    public static final SplashConfigViewModel access$getConfigViewModel(SplashConfigFragment fragment) {
        return fragment.getConfigViewModel();
    }

    public static final AtomicInteger access$getPendingCount$p(SplashConfigFragment fragment) {
        return fragment.pendingCount;
    }

    public static final void access$checkConfig(SplashConfigFragment fragment) {
        fragment.checkConfig();
    }

    public static final Consumer access$getOnConfigReady$p(SplashConfigFragment fragment) {
        return fragment.onConfigReady;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Rejects a null consumer and stores it on a freshly constructed fragment, so the callback
         * is already set before onViewCreated schedules the timeout.
         */
        public final SplashConfigFragment newInstance(Consumer<Boolean> consumer) {
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            SplashConfigFragment fragment = new SplashConfigFragment();
            SplashConfigFragment.access$setOnConfigReady$p(fragment, consumer);
            return fragment;
        }

        /**
         * Ignores the marker argument and delegates to the no-argument constructor; the static
         * Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
