/*
 * Binds the network content card, whose layout has no binding expressions. The constructor maps
 * eight slots, with the root in slot 0 and the seven views with IDs in slots 1 to 7. It casts them
 * into the base fields and requests a first rebind. executeBindings then only clears dirtyFlags,
 * so all content on the card is set by other code through the public view fields.
 */
package app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.wifi.module.home.ViewIds;

public class NetworkContentBinding extends BaseNetworkContentBinding  {
    /**
     * Holds -1 until the first execution; invalidateAll sets only bit 0x1, the one bit this
     * binding uses.
     */
    public long dirtyFlags = -1L;
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.content_layout, 1);
        viewsWithIds.put(ViewIds.content_iv, 2);
        viewsWithIds.put(ViewIds.content_network_mask_iv, 3);
        viewsWithIds.put(ViewIds.content_network_name_tv, 4);
        viewsWithIds.put(ViewIds.content_network_desc_tv, 5);
        viewsWithIds.put(ViewIds.content_content_space, 6);
        viewsWithIds.put(ViewIds.smart_btn, 7);
    }
    public NetworkContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public NetworkContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Space) bindings[6]
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[7]
        );

        // The contentLayout field holds slot 0, the root ConstraintLayout, so this clears the
        // root's binding tag.
        contentLayout.setTag(null);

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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so every change is reported as not
        // handled.
        return false;
    }
}
