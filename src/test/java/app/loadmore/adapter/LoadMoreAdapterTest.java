/*
 * Builds a LoadMoreAdapter in a three-column grid with two string rows and a LoadState item as the
 * footer. Its provider returns the test's own state field and a retry listener that counts into
 * retries. layout() measures and lays out the recycler at 600x800, so holders are created and
 * bound without an activity. The test checks the footer text and progress bar per state, a retry
 * on tap, and that the footer spans three columns while a row takes one.
 */
package app.loadmore.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.loadmore.LoadMoreProvider;
import app.loadmore.LoadState;
import app.loadmore.RetryListener;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {
    /**
     * Read by the provider on each bind, so changing it and notifying the footer's position
     * rebinds with the new state.
     */
    private LoadState state = LoadState.LOADING;
    private int retries;

    private static void layout(RecyclerView recycler) {
        // Exact specs give the recycler a fixed size, so it lays out its children without a parent
        // view.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 600, 800);
        // Runs anything the layout posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void footerFollowsTheStateRetriesOnTapAndSpansTheGrid() {
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(recycler.getContext(), 3);
        recycler.setLayoutManager(grid);
        LoadMoreAdapter adapter = new LoadMoreAdapter();
        adapter.provider = new LoadMoreProvider() {
            @Override
            public LoadState getLoadState() {
                return state;
            }

            @Override
            public RetryListener getRetryListener() {
                return () -> retries++;
            }
        };
        adapter.register(String.class, new com.drakeet.multitype.ItemViewBinder<String, RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, String item) {
            }
        });
        // The LoadState at index 2 is the footer; the list is a mutable copy of the fixed List.of.
        List<Object> items = new ArrayList<>(List.of("a", "b", LoadState.NORMAL));
        adapter.setItems(items);
        recycler.setAdapter(adapter);
        layout(recycler);

        // Position 1 is a string row taking one of three spans; the footer at 2 takes all three.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(2));
        // The adapter keeps the footer holder it bound, so its views can be read directly.
        LoadMoreAdapter.LoadStateDelegate.LoadMoreViewHolder footer = adapter.footerHolder;
        assertEquals("正在加载", footer.tipView.getText().toString());
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());

        // Binding directly shows the NO_MORE text and hides the spinner without a new layout pass.
        footer.bind(LoadState.NO_MORE);
        assertEquals("没有更多", footer.tipView.getText().toString());
        assertEquals(View.GONE, footer.progressBar.getVisibility());

        state = LoadState.LOAD_ERROR;
        // Marking position 2 changed and laying out again rebinds the footer with LOAD_ERROR.
        adapter.notifyItemChanged(2);
        layout(recycler);
        assertEquals("重新加载", adapter.footerHolder.tipView.getText().toString());
        adapter.footerHolder.itemView.performClick();
        // One tap on the footer in the error state calls the retry listener once.
        assertEquals(1, retries);
    }
}
