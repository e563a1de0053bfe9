/*
 * Base type for a menu row binding. The subclass supplies the row's views, which are kept in final
 * fields; its setItem stores the SelectableItem in mItem, and getItem returns that field.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.scenes.entity.SelectableItem;

   public abstract class BaseMenuItemBinding extends ViewDataBinding {

        /**
         * Set by the subclass's setItem and null until then; the subclass treats null as not
         * selected.
         */
        public SelectableItem mItem;

        public BaseMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView menuNameTv
, ImageView menuIv
, TextView menuTextTv
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.menuNameTv = menuNameTv;
            this.menuIv = menuIv;
            this.menuTextTv = menuTextTv;
        }
        public final ImageView menuIv;
        public final TextView  menuNameTv;
        public final TextView menuTextTv;
        public abstract void setItem(SelectableItem Item);
        public SelectableItem getItem() {
            return mItem;
        }
    }
