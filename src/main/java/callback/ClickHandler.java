/*
 * Lets one handler serve many clickable views, told apart by integer ids.
 */
package callback;

/**
 * A binding that handles the clicks its ClickListeners forward, told apart by their source ids.
 */
public interface ClickHandler {
    void onClick(int sourceId);
}
