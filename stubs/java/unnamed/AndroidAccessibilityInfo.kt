package unnamed

import android.view.accessibility.AccessibilityManager

// Stand-in: Compose's AndroidAccessibilityManager under a renamed name: the system manager.
class AndroidAccessibilityInfo(@JvmField val manager: AccessibilityManager) : AccessibilityInfo
