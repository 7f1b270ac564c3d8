package unnamed

// Stand-in: Compose's MutableState under another renamed name (the setter the code calls).
typealias ObservableValue = ValueSource
