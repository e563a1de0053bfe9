/*
 * Base type for the network content card binding. The subclass finds the card's views by slot,
 * casts them and passes them to this constructor. The name and description text views, the mask
 * image, the layout and the button are kept as public final fields for screen code to set
 * directly, because the binding itself writes no values.
 */
package app.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

   public abstract class BaseNetworkContentBinding extends ViewDataBinding {

        public BaseNetworkContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Space contentContentSpace
, ImageView contentIv
, View contentLayout
, TextView contentNetworkDescTv
, ImageView contentNetworkMaskIv
, TextView contentNetworkNameTv
, ConstraintLayout rootLayout
, Button smartBtn
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.contentNetworkNameTv = contentNetworkNameTv;
            this.contentNetworkMaskIv = contentNetworkMaskIv;
            this.contentNetworkDescTv = contentNetworkDescTv;
            this.contentLayout = rootLayout;
            this.smartBtn = smartBtn;
        }
        public final TextView contentNetworkNameTv;
        public final ImageView contentNetworkMaskIv;
        public final TextView  contentNetworkDescTv;
        public final ConstraintLayout contentLayout;
        public final Button smartBtn;
    }
