/*
 * Binds the home screen layout, which includes a header layout with its own binding.
 * ViewDataBinding.mapBindings fills six slots, and the constructor casts them into the base fields
 * and registers the header as a contained binding. From then on, invalidation, pending checks,
 * execution and lifecycle owner changes are passed on to the header. The layout has no expressions
 * of its own, so dirtyFlags only records whether a rebind is due.
 */
package app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

import app.wifi.common.LayoutIds;
import app.wifi.common.databinding.HeaderViewModel;
import app.wifi.module.home.BR;
import app.wifi.module.home.ViewIds;

public class HomeLayoutBinding extends BaseHomeLayoutBinding  {
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings; bit 0x1 marks a header change and bit 0x2 a full invalidation.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, its single include open_include_header goes into slot 1, and the
        // views with IDs fill slots 2 to 5.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"open_include_header"}, new int[]{1}, new int[]{LayoutIds.open_include_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.title_switch_layout, 2);
        viewsWithIds.put(ViewIds.root_layout, 3);
        viewsWithIds.put(ViewIds.home_recycler, 4);
        viewsWithIds.put(ViewIds.content_layout, 5);
    }
    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (NestedScrollView) bindings[3]
                , (HeaderViewModel) bindings[1]
                , (LinearLayout) bindings[2]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setContainedBinding(this.includeHeader);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // With nothing of its own to set, execution only clears the flags and then runs the header
        // binding's pending work.
        ViewDataBinding.executeBindingsOn(this.includeHeader);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the header alone, so the header is checked when this binding's
        // own flags are clear.
        return this.includeHeader.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id is reported as no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((HeaderViewModel) object, fieldId);
    }
    public final boolean onChangeData(HeaderViewModel HeaderViewModel, int bindingId) {
        // Only a change to every property (BR._all) sets bit 0x1; a change reported for a single
        // property is ignored and returns false.
        if (bindingId != BR._all) {
                return false;
        } else {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passes the owner on so the header binding observes with the same lifecycle.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }
}
