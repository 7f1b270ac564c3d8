/*
 * Receives item selections from a MenuBuilder menu, and the closing of that menu, from its owner.
 */
package unnamed;

import android.view.MenuItem;

public interface PopupMenuCallback {

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuClosed(MenuBuilder menu);

}
