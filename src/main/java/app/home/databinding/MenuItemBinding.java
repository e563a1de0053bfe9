/*
 * Binds one menu row to a SelectableItem. setItem stores the item, marks bit 0x1 dirty and
 * requests a rebind. executeBindings later reads the item's selected state and sets the text color
 * of menuNameTv, the only view it writes. The item is read from mItem at execution time, so when
 * setItem is called several times before a rebind only the last item is applied.
 */
package app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.app.scenes.entity.SelectableItem;
import app.wifi.module.home.BR;
import app.wifi.module.home.ColorIds;
import app.wifi.module.home.ViewIds;

public class MenuItemBinding extends BaseMenuItemBinding  {
    /**
     * Starts at -1 so the first execution applies a color even before setItem; bit 0x1 means the
     * item changed and 0x2 a full invalidation.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slot 0 is the root and slot 1 a view found by its binding tag; only menu_iv and
        // menu_name_tv are looked up by ID, into slots 2 and 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.menu_iv, 2);
        viewsWithIds.put(ViewIds.menu_name_tv, 3);
    }
    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // menuNameTv receives slot 1, the tagged view, while menuTextTv receives slot 3, the view
        // with ID menu_name_tv.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        menuNameTv.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setItem arriving during execution sets
        // bits that the next pass sees.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectableItem itemGet = mItem;
        int menuNameTvTextColor = 0;
        int itemSelectedTextColor = 0;
        boolean itemSelected = false;


        // Example: after setItem with a selected item the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so isSelected is read and the DataTextSel color applied. A null item leaves
        // itemSelected false and gets the hint color.
        long dirtyFlagsOrItem = dirtyFlags & 0x3L;
        if (dirtyFlagsOrItem != 0) {




                if (itemGet != null) {
                    itemSelected = itemGet.isSelected();
                }
            if(dirtyFlagsOrItem != 0) {
                if(itemSelected) {
                        // Bits 0x8 and 0x4 record the branch taken, only in the local copy.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // selected items get the highlight color, the others the hint color
                if(itemSelected) {
                    itemSelectedTextColor = getColorFromResource(this.menuNameTv, ColorIds.DataTextSel);
                }
                else {
                    itemSelectedTextColor = getColorFromResource(this.menuNameTv, ColorIds.OpenColorTextHint);
                }
                menuNameTvTextColor = itemSelectedTextColor;
        }
        if ((dirtyFlags & 0x3L) != 0) {


            this.menuNameTv.setTextColor(menuNameTvTextColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
    public void setItem(SelectableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
