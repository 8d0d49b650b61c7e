package androidx.databinding;

/**
 * The binding-adapter component of this app's data-binding layouts. The app declares no instance
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
