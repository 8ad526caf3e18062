package android.databinding;

/**
 * The component handed to every binding. No binding in this app calls an instance binding
 * adapter through it, so it declares no getters.
 */
public interface DataBindingComponent {
}
