/*
 * Callbacks for a cross-promotion view: the index of a selected item, closing, and loading.
 */
package unnamed;

public interface CrossPromotionListener {
    void onItemSelected(int i);

    void onClose();

    void onLoaded();
}
