package unnamed;

/**
 * Base of the callbacks that views are handed to.
 */
public interface ViewCallback {
}
