package unnamed;

import android.content.ClipData;

import kotlin.Unit;

/** A copyable text's copy: puts the text on the clipboard that its composition local gives. */
public final class CopyAction {
    public final CompositionLocal clipboard;

    public CopyAction(CompositionLocal clipboard) {
        this.clipboard = clipboard;
    }

    /** The click that copies the text, with the clipboard read where the text is composed. */
    public ZeroArgFunction onCopy(String text, ComposerInterface composer) {
        AndroidClipboardPort port = (AndroidClipboardPort) composer.consume(clipboard);
        return () -> {
            port.setClipEntry(ClipData.newPlainText("", text));
            return Unit.INSTANCE;
        };
    }
}
