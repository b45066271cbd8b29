// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served by a registry here).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The app declares no binding component of its own. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** Inflates the layout and returns its binding, found from the layout's name. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }
}
