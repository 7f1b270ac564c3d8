/*
 * Extends a menu list view to report pointer hover over its rows to a listener as exit and enter
 * events, and to map arrow keys to opening and closing submenus. onHoverEvent keeps the last
 * hovered item in hoveredItem between events and reports only changes. onKeyDown compares keys
 * against the two codes the constructor fixes from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuSubmenuListView extends ListViewBase {
    /**
     * Key code that closes the menu, set once in the constructor from the layout direction.
     */
    public final byte closeSubmenuKeyCode;
    public MenuActionListener hoverListener;
    public MenuItemData hoveredItem;
    /**
     * Key code that opens a submenu, set once in the constructor; it is always the opposite arrow
     * key to the close key.
     */
    public final byte openSubmenuKeyCode;

    public MenuSubmenuListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
        // In right-to-left layouts the left and right arrow keys swap roles
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.openSubmenuKeyCode = (byte) 21;
            this.closeSubmenuKeyCode = (byte) 22;
        } else {
            this.openSubmenuKeyCode = (byte) 22;
            this.closeSubmenuKeyCode = (byte) 21;
        }
    }

    @Override // android.view.View
    public final boolean onHoverEvent(MotionEvent event) {
        // Without a listener, hovering is not tracked and hoveredItem keeps its last value.
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int headersCount;
            MenuAdapter menuAdapter;
            // A header-wrapped adapter shifts row positions by its header count. For example, with
            // one header, pointer row 3 maps to menu item 2.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuAdapter) adapter;
                headersCount = 0;
            }
            int pointToPosition;
            int position;
            MenuItemData item;
            // Action code 10, no row under the pointer (-1), or a position on a header or past the
            // last item leaves item null.
            if (event.getAction() != 10
                    && (pointToPosition = pointToPosition((int) event.getX(), (int) event.getY())) != -1
                    && (position = pointToPosition - headersCount) >= 0 && position < menuAdapter.getCount()) {
                item = menuAdapter.getItem(position);
            } else {
                item = null;
            }
            MenuItemData menuItemData = this.hoveredItem;
            // Exit for the old item is reported before enter for the new one, and hoveredItem is
            // updated between the two calls.
            if (menuItemData != item) {
                MenuBuilder menuBuilder = menuAdapter.menuBuilder;
                if (menuItemData != null) {
                    this.hoverListener.onItemHoverExit(menuBuilder, menuItemData);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menuBuilder, item);
                }
            }
        }
        // Hover events always go on to the superclass, whether or not a listener is set.
        return super.onHoverEvent(event);
    }

    @Override // android.widget.AbsListView, android.view.View
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // With a row selected, the open key is always consumed, but the row is clicked only if its
        // item is enabled and has a submenu.
        if (listMenuItemView != null && keyCode == this.openSubmenuKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        // The close key clears the selection and closes the menu builder behind the adapter,
        // unwrapping a header adapter first.
        if (listMenuItemView != null && keyCode == this.closeSubmenuKeyCode) {
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            ((MenuAdapter) adapter).menuBuilder.close(false);
            return true;
        }
        // Other keys, or any key while no row is selected, get the default list handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passing null turns hover tracking off.
     */
    public void setHoverListener(MenuActionListener listener) {
        this.hoverListener = listener;
    }
}
