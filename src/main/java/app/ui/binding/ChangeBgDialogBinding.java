/*
 * Declares the abstract binding type for the change_bg_handle_image_ani_dialog layout and provides
 * static inflate entry points. Both inflate paths end in ViewDataBinding.inflateInternal with that
 * layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.photo.studio.app.R;

public abstract class ChangeBgDialogBinding extends ViewDataBinding {

    public ChangeBgDialogBinding(Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView koutuAnim
        , androidx.appcompat.widget.AppCompatTextView tipsTitle
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @Deprecated
    public static ChangeBgDialogBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // The cast holds only if the binding produced for this layout is a ChangeBgDialogBinding;
        // otherwise it throws ClassCastException.
        return (ChangeBgDialogBinding)inflateInternal(inflater, R.layout.change_bg_handle_image_ani_dialog, root, attachToRoot, bindingComponent);
    }

    public static ChangeBgDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, so callers do not have to supply
        // one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
