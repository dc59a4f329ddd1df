package di;

/**
 * What MainActivity is to the rest of the app; it declares nothing of its own.
 */
public interface MainContract {
}
