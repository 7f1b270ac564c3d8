/*
 * Callbacks for a menu item click and an item selection, each receiving the originating menu.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemClicked(qn1 menu, MenuItem menuItem);

    void onItemSelected(qn1 menu, MenuItemData menuItemData);
}
