package androidx.databinding;

/**
 * The binding component the data-binding runtime takes by this name; the app's layouts use no
 * binding-adapter instances, so it declares nothing.
 */
public interface DataBindingComponent {
}
