/*
 * Base type for the home layout binding, holding the views a subclass finds in its layout. The
 * subclass constructor casts its binding slots and passes them in, and this constructor keeps them
 * in public final fields that callers read directly.
 */
package app.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.common.databinding.HeaderViewModel;

   public abstract class BaseHomeLayoutBinding extends ViewDataBinding {

        public BaseHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentLayout
, RecyclerView homeRecycler
, NestedScrollView rootLayout
, HeaderViewModel includeHeader
, LinearLayout titleSwitchLayout
        ) {
            // _localFieldCount sets how many observable fields the binding can track; the home
            // subclass passes 1.
            super(_bindingComponent, _root, _localFieldCount);
            this.contentLayout = contentLayout;
            this.homeRecycler = homeRecycler;
            this.includeHeader = includeHeader;
            this.titleSwitchLayout = titleSwitchLayout;
        }
        public final FrameLayout contentLayout;
        public final RecyclerView homeRecycler;
        public final HeaderViewModel includeHeader;
        public final LinearLayout titleSwitchLayout;
    }
