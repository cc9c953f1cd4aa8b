package androidx.databinding;

/**
 * The data-binding compiler generates this interface for each app, with a getter for every
 * instance binding adapter. This app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
