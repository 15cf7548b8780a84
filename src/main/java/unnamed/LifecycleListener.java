/*
 * Lets an object receive start, stop and destroy notifications from its owner.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
