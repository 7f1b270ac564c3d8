/*
 * An editing command that writes text over the active composition, or over the selection when
 * there is no composition. It marks the written text as the new composition and then collapses the
 * selection to a cursor placed according to newCursorPosition. Two commands are equal when their
 * text and their position match.
 */
package unnamed;

public final class SetComposingTextCommand implements TextEditOp {
    public final ComposingText composingText;
    public final int newCursorPosition;

    public SetComposingTextCommand(int newCursorPosition, String text) {
        this.composingText = new ComposingText(text);
        this.newCursorPosition = newCursorPosition;
    }

    @Override // unnamed.TextEditOp
    public final void edit(EditingBuffer buffer) {
        String text = this.composingText.text;
        int compositionStart = buffer.compositionStart;
        int cursor = -1;
        // A compositionStart of -1 means no composition is active.
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, text);
            // Empty text skips marking a composition.
            if (text.length() > 0) {
                buffer.setComposition(compositionStart, text.length() + compositionStart);
            }
        } else {
            int selectionStart = buffer.selectionStart;
            buffer.replace(selectionStart, buffer.selectionEnd, text);
            if (text.length() > 0) {
                buffer.setComposition(selectionStart, text.length() + selectionStart);
            }
        }
        int start = buffer.selectionStart;
        int end = buffer.selectionEnd;
        // the cursor is only known when the selection is collapsed
        if (start == end) {
            cursor = end;
        }
        int position = this.newCursorPosition;
        // A positive position counts from the cursor, and zero or less counts back from the start
        // of the text. For example, with cursor 5 and text "abc", position 1 gives 5 and position
        // 0 gives 2. The result is clamped to the range 0 to content length, so cursor -1 with
        // position 1 gives 0.
        int newCursor = IntMath.clamp(position > 0 ? (cursor + position) - 1 : (cursor + position) - text.length(), 0, buffer.content.length());
        buffer.setSelection(newCursor, newCursor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetComposingTextCommand) {
            String text = this.composingText.text;
            SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
            return CoroutineScopeExtensions.areEqual(text, setComposingTextCommand.composingText.text) && this.newCursorPosition == setComposingTextCommand.newCursorPosition;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the same two fields that equals compares.
        return (this.composingText.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.composingText.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
