package androidx.databinding;

/**
 * Stand-in for androidx data binding (not served here): the component handed to bindings.
 */
public interface DataBindingComponent {
}
