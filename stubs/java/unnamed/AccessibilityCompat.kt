package unnamed

import android.view.accessibility.AccessibilityManager

// Stand-in: the recommended-timeout call (API 29) with its defaults mask, under a renamed holder.
object AccessibilityCompat {
    @JvmStatic
    fun recommendedTimeout(manager: AccessibilityManager, originalTimeout: Int, flags: Int): Int =
        manager.getRecommendedTimeoutMillis(originalTimeout, flags)
}
