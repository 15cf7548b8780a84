/*
 * LifecycleListener whose start, stop and destroy callbacks do nothing. It fits where a listener
 * is required but no reaction is wanted.
 */
package unnamed;

public class NoOpLifecycleObserver implements LifecycleListener {
    public NoOpLifecycleObserver() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
