// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served by a registry here).
package androidx.databinding;

public class DataBindingUtil {
    /** The app declares no binding component of its own. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
