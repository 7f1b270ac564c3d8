package unnamed

// Stand-in: Compose's geometry Rect under a renamed name.
typealias Bounds = androidx.compose.ui.geometry.Rect
