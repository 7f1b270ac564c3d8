package unnamed

// Stand-in: Compose's AccessibilityManager under a renamed name.
interface AccessibilityInfo
