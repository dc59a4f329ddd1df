/*
 * Tags a binding reference with an int kind. The ping screen's binding builds one with kind 10 for
 * its domain watcher.
 */
package app.data.events;

/**
 * One of a binding's callbacks (kind tells which), holding the binding it belongs to.
 */
public final class BindingCallback extends BindingHolder {
    public final int kind;

    public BindingCallback(int kind, Object binding) {
        super(binding);
        this.kind = kind;
    }
}
