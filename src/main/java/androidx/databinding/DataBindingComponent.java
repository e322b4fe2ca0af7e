package androidx.databinding;

/**
 * The app's generated part of data binding: the component handed to bindings. The app declares no
 * binding adapters that need one, so it has no members.
 */
public interface DataBindingComponent {
}
