package app.memory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts fragments into a container; the tag defaults to the fragment's class name.
 */
public final class FragmentSwitcher {
    public static final FragmentSwitcher INSTANCE = new FragmentSwitcher();

    /** Shows the fragment in the container in place of what was there. */
    public final void replace(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        // Allowing state loss means a commit after onSaveInstanceState isn't rejected, but it may
        // be lost on restore.
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** Shows the fragment in the container and hides the others there, keeping them. */
    public final void switchTo(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : fragmentManager.getFragments()) {
            // Only fragments in the same container are hidden; others stay as they are.
            if (other != fragment && other.getId() == containerId) {
                transaction.hide(other);
            }
        }
        // A fragment already added is shown again, not added a second time.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void replace$default(FragmentSwitcher switcher, FragmentManager fragmentManager, Fragment fragment,
            int containerId, String tag, int mask, Object marker) {
        // Bit 8 of the mask means no tag was passed, and the class name is used instead.
        if ((mask & 8) != 0) {
            tag = fragment.getClass().getName();
        }
        switcher.replace(fragmentManager, fragment, containerId, tag);
    }

    public static void switchTo$default(FragmentSwitcher switcher, FragmentManager fragmentManager, Fragment fragment,
            int containerId, String tag, int mask, Object marker) {
        if ((mask & 8) != 0) {
            tag = fragment.getClass().getName();
        }
        switcher.switchTo(fragmentManager, fragment, containerId, tag);
    }
}
