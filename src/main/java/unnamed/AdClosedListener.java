/*
 * Callback interface with a single no-argument method, onAdEvent, for implementers to fill in.
 */
package unnamed;

public interface AdClosedListener {
    void onAdEvent();
}
