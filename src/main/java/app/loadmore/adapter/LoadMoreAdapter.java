/*
 * A MultiType list adapter that registers a footer binder for LoadState items and makes that
 * footer span the full row in grid and staggered layouts. The footer's look comes from the
 * provider field, not from the bound item: onBindViewHolder reads provider.getLoadState(), falls
 * back to NORMAL, and passes the result to bind, which sets the progress bar and tip text. Tapping
 * the footer calls the provider's retry listener when both are set. Both full-span rules treat the
 * last adapter position as the footer, and the most recently bound footer holder is kept in
 * footerHolder.
 */
package app.loadmore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.loadmore.LoadMoreProvider;
import app.loadmore.LoadState;
import com.app.widget.loadmore.R;
import app.loadmore.RetryListener;
import com.drakeet.multitype.MultiTypeAdapter;
import com.drakeet.multitype.MutableTypes;
import com.drakeet.multitype.Types;

public final class LoadMoreAdapter extends MultiTypeAdapter {
    /**
     * Source of load state and retry listener; while null the footer shows NORMAL and taps do
     * nothing.
     */
    public LoadMoreProvider provider;
    /**
     * Holder passed to the most recent footer bind; null until a LoadState item is bound.
     */
    public LoadStateDelegate.LoadMoreViewHolder footerHolder;
    /**
     * Registry passed to the superclass and returned by the overridden getTypes.
     */
    public Types types;

    public LoadMoreAdapter() {
        // Mask 3 selects both defaults, capacity 0 and a fresh empty MutableTypes, so the null
        // types argument is never used.
        this(0, null, 3, null);
    }

    public LoadMoreAdapter(int initialCapacity, Types types) {
        super(kotlin.collections.CollectionsKt.emptyList(), initialCapacity, types);
        // types must be non-null; checkNotNullParameter throws otherwise. The item list starts
        // empty.
        Intrinsics.checkNotNullParameter(types, "types");

        // Set before registration below, since getTypes returns this field rather than the
        // superclass's copy.
        this.types = types;

        // LoadState items are drawn by the inner footer binder.
        register(LoadState.class, new LoadStateDelegate());
    }

    public LoadMoreAdapter(int initialCapacity, Types types, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means "use 0 for initialCapacity" and bit 2 means "build new MutableTypes";
        // the no-argument constructor passes 3, so both defaults apply.
        this((mask & 1) != 0 ? 0 : initialCapacity, (mask & 2) != 0 ? new MutableTypes((mask & 1) != 0 ? 0 : initialCapacity, new ArrayList<>()) : types);
    }

    public LoadMoreProvider getProvider() {
        return provider;
    }

    @Override
    public Types getTypes() {
        return types;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);

        // A null or non-grid manager leaves span sizes untouched; staggered grids are handled per
        // view in onViewAttachedToWindow.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // the footer (last item) takes the whole row
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int index) {
                    // getItemCount is read at lookup time, so the rule follows list changes; with
                    // 4 spans and 10 items, index 9 spans 4 and every other index spans 1.
                    return index == getItemCount() - 1 ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so the flag is set on the last item's own layout
        // params.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Params of other layout managers are left as they are.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * Inner class so binding and taps can reach the adapter's provider and footerHolder.
     */
    public final class LoadStateDelegate extends com.drakeet.multitype.ItemViewBinder<LoadState, LoadStateDelegate.LoadMoreViewHolder> {

        LoadStateDelegate() {
        }

        @Override
        public LoadMoreViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflates from the parent's context instead of the given inflater; attachToRoot is
            // false because RecyclerView adds the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_item_load, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026item_load, parent, false)");
            return new LoadMoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LoadMoreViewHolder loadMoreViewHolder, LoadState item) {
            Intrinsics.checkNotNullParameter(loadMoreViewHolder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            // Kept so the adapter holds the footer holder it last bound.
            LoadMoreAdapter.this.footerHolder = loadMoreViewHolder;
            LoadMoreProvider provider = LoadMoreAdapter.this.getProvider();
            LoadState loadState;
            // The item value itself is ignored; the state shown comes from the provider.
            if (provider == null || (loadState = provider.getLoadState()) == null) {
                loadState = LoadState.NORMAL;
            }
            loadMoreViewHolder.bind(loadState);
        }

        public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
            public final ProgressBar progressBar;
            public final TextView tipView;

            public LoadMoreViewHolder(View view) {
                super(view);
                // Both ids must exist in the layout, or the non-null checks below throw during
                // construction.
                Intrinsics.checkNotNullParameter(view, "view");
                this.progressBar = this.itemView.findViewById(R.id.item_load_pb);
                Intrinsics.checkNotNullExpressionValue(this.progressBar, "itemView.findViewById(R.id.item_load_pb)");

                this.tipView = this.itemView.findViewById(R.id.item_load_tv);
                Intrinsics.checkNotNullExpressionValue(this.tipView, "itemView.findViewById(R.id.item_load_tv)");

                // The whole row is the tap target, and a tap fires the retry listener in any
                // state, not only after LOAD_ERROR.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        LoadMoreProvider provider = LoadMoreAdapter.this.getProvider();
                        if (provider != null) {
                            RetryListener retryListener = provider.getRetryListener();
                            if (retryListener != null) {
                                retryListener.onRetry();
                            }
                        }
                    }
                });
            }
            public final void bind(LoadState loadState) {
                Intrinsics.checkNotNullParameter(loadState, "loadState");
                // Holders are reused, so each branch sets visibility explicitly; NORMAL and
                // LOADING both reach default and show the spinner again.
                switch (loadState) {
                    case NO_MORE:
                        this.progressBar.setVisibility(View.GONE);
                        this.tipView.setText("没有更多");
                        break;
                    case LOAD_ERROR:
                        this.progressBar.setVisibility(View.GONE);
                        this.tipView.setText("重新加载");
                        break;
                    default:
                        this.progressBar.setVisibility(View.VISIBLE);
                        this.tipView.setText("正在加载");
                        break;
                }
            }
        }
    }
}
