/*
 * Holds the listener interface for errors passed on as a Throwable.
 */
package unnamed;

public final class ErrorCallbacks {
    /**
     * Told of an error that was caught.
     */
    public interface ErrorListener {
        void onError(Throwable throwable);
    }
}
