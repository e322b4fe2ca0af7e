// Stand-in for the data-binding runtime: the component type handed to bindings (none is used).
package androidx.databinding;

public interface DataBindingComponent {
}
