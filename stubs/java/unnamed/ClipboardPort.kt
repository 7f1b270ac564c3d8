package unnamed

// Stand-in: Compose's Clipboard under a renamed name.
interface ClipboardPort
