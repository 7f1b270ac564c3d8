/*
 * Subclasses pick a role by the constructor they call. The Context constructor backs menu
 * wrapping, the ContextHost constructor backs receiver registration, and the no-argument
 * constructor allocates the two-int buffer that makeRange fills. The two untyped fields are cast
 * to whatever each method expects, so a method only works in the role whose constructor set its
 * field.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

/**
 * Shared base for broadcast receiver registration, menu item wrapping and text range helpers.
 */
public abstract class ReceiverMenuBase {

    // Holds the host, the wrapped-item map or the range buffer, depending on the subclass.
    public Object secondary;

    // Holds the context, the registered receiver or the text, depending on the subclass.
    public Object primary;

    public ReceiverMenuBase(Context context) {
        this.primary = context;
    }

    public ReceiverMenuBase(ContextHost host) {
        this.secondary = host;
    }

    public ReceiverMenuBase() {
        secondary = new int[2];
    }

    public void unregisterReceiver() {
        ConnectivityReceiver receiver = (ConnectivityReceiver) primary;
        if (receiver != null) {
            try {
                ((ContextHost) secondary).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignore) {
            }
            primary = null;
        }
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int[] getRangeIds(int index);

    public abstract int getVersion();

    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) item;
            // The map is created on first use and kept, so each SupportMenuItem gets one wrapper,
            // which every later call returns.
            SimpleMap map = (SimpleMap) secondary;
            if (map == null) {
                map = new SimpleMap();
                secondary = map;
            }
            MenuItem menu = (MenuItem) map.get(supportItem);
            if (menu == null) {
                menu = new MenuItemWrapper((Context) primary, supportItem);
                ((SimpleMap) secondary).put(supportItem, menu);
            }
            return menu;
        }
        return item;
    }

    /**
     * Returns the same shared buffer on each call, so a caller must read it before the next call.
     * Negative or equal bounds give null: makeRange(3, 3) returns null, while makeRange(3, 7)
     * fills {3, 7}.
     */
    public int[] makeRange(int start, int end) {
        if (start >= 0 && end >= 0 && start != end) {
            int[] range = (int[]) secondary;
            range[0] = start;
            range[1] = end;
            return range;
        }
        return null;
    }

    public String getText() {
        String text = (String) primary;
        // A missing text is reported through throwUninitialized, and the throw that follows means
        // this method never returns null.
        if (text == null) {
            ObjectUtil.throwUninitialized("text");
            throw null;
        }
        return text;
    }

    public abstract void refresh();

    public abstract int[] getRangeIdsAt(int index);

    public void register() {
        // Unregistering first stops the receiver from being registered twice when register runs
        // again.
        unregisterReceiver();
        IntentFilter intentFilter = createIntentFilter();
        // A filter with no actions registers nothing, and the receiver stays cleared by the
        // unregister above.
        if (intentFilter.countActions() == 0) {
            return;
        }
        ConnectivityReceiver receiver = (ConnectivityReceiver) primary;
        if (receiver == null) {
            receiver = new ConnectivityReceiver(this);
            primary = receiver;
        }
        ((ContextHost) secondary).context.registerReceiver(receiver, intentFilter);
    }

}
