package unnamed;

// Stand-in: Compose's Clipboard as the text copy action names it (the clipboard code's ClipboardPort).
public interface TextConsumer extends ClipboardPort {
}
