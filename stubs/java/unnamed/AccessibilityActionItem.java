package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

// Stand-in for AndroidX AccessibilityActionCompat: an accessibility action id with its label.
public final class AccessibilityActionItem {
    public final AccessibilityNodeInfo.AccessibilityAction action;

    public AccessibilityActionItem(Object action, int id, Object label, Object command) {
        this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label == null ? null : label.toString());
    }
}
