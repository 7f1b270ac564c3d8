package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps the platform node info.
public final class AccessibilityNodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(AccessibilityActionItem item) {
        info.addAction(item.action);
    }
}
