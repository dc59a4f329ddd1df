/*
 * Holds one untyped binding reference for subclasses such as BindingCallback.
 */
package app.data.events;

/**
 * What a binding hands to the text watcher it installs: the binding whose views the watcher reads.
 */
public class BindingHolder {
    public final Object binding;

    public BindingHolder(Object binding) {
        this.binding = binding;
    }
}
