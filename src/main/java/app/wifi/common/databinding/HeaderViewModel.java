/*
 * Binds a header layout that has no bound expressions: it takes the root LinearLayout and the
 * toolbar from the mapped views and tracks only a dirty flag. Construction marks everything dirty
 * and requests a rebind. executeBindings just clears the flag, so hasPendingBindings is false
 * after the first pass.
 */
package app.wifi.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.xianghuihuiwifi.R;

/**
 * Binding of the shared header layout open_include_header: the header bar and its toolbar.
 */
public class HeaderViewModel extends ViewDataBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar goes into slot 1 of the bindings array, and slot 0 is read as the root
        // layout, which is why 2 is passed to mapBindings.
        viewsWithIds.put(R.id.toolbar, 1);
    }
    public final LinearLayout headerLayout;
    public final Toolbar toolbar;

    public HeaderViewModel(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    public HeaderViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        headerLayout = (LinearLayout) bindings[0];
        toolbar = (Toolbar) bindings[1];
        headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }
}
