package androidx.databinding;

/**
 * The binding component that the bindings take; the app has no binding adapters of its own
 * that need one.
 */
public interface DataBindingComponent {
}
