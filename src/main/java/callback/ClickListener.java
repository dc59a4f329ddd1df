/*
 * Adapts View.OnClickListener to ClickHandler: each instance pairs one handler with one fixed id,
 * so many views can share a handler.
 */
package callback;

import android.view.View;

/**
 * Forwards a view's click to its ClickHandler with the source id it was made with.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is dropped; only the id reaches the handler.
        this.handler.onClick(this.sourceId);
    }
}
