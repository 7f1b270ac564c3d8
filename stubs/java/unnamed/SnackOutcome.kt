package unnamed

// Stand-in: Compose material3's SnackbarResult under a renamed name.
enum class SnackOutcome { Dismissed, ActionPerformed }
