package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx view binding (part of androidx data binding, not served here): a binding
 * of one inflated layout.
 */
public interface ViewBinding {
    View getRoot();
}
