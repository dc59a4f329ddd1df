package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for an app; this app's bindings use no
 * instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
