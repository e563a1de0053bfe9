/*
 * Binds the change-background dialog layout. The constructor maps the root ConstraintLayout and
 * the two views that have IDs into slots, then marks the binding dirty and requests a rebind. The
 * layout has no expressions, so executeBindings only clears the dirty flags and onFieldChange
 * never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.photo.studio.app.R;

public class ChangeBgDialogBindingImpl extends ChangeBgDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the three-argument constructor reads: 1 is the
        // animation view and 2 is the title, while slot 0 is the root.
        sViewsWithIds.put(R.id.koutuAnim, 1);
        sViewsWithIds.put(R.id.tipsTitle, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ChangeBgDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChangeBgDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and asks the framework to schedule a rebind, so
        // hasPendingBindings reports true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: all bits set until invalidateAll runs
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
