package unnamed;

/**
 * Error listener that does nothing.
 */
public class EmptyErrorListener implements ErrorCallbacks.ErrorListener {
    /**
     * Errors are dropped, neither logged nor rethrown.
     */
    @Override
    public void onError(Throwable throwable) {
    }
}
