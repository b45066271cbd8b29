// Stand-in for the generated androidx.databinding.DataBindingComponent; the app declares no binding adapters of its own.
package androidx.databinding;

public interface DataBindingComponent {
}
