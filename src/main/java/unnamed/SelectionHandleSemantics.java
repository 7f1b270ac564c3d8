/*
 * Writes a SelectionState for one text-selection handle into the semantics receiver each time it
 * is invoked. The offset is read fresh from the OffsetProvider on every call. isStart picks the
 * start or end anchor, and isLeft picks the handle side.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionHandleSemantics implements DispatchFunction {
    public final OffsetProvider offsetProvider;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionHandleSemantics(OffsetProvider offsetProvider, boolean isStart, boolean isLeft) {
        this.offsetProvider = offsetProvider;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver receiver = (SemanticsReceiver) obj;
        // Reading the offset here, not in the constructor, makes each semantics pass report the
        // handle's current position.
        long offset = this.offsetProvider.getOffset();
        TextSelectionAnchor textSelectionAnchor = this.isStart ? TextSelectionAnchor.SelectionStart : TextSelectionAnchor.SelectionEnd;
        HandleSide handleSide = this.isLeft ? HandleSide.Left : HandleSide.Right;
        // false when the offset is the packed unspecified (NaN, NaN) value
        receiver.set(SelectionPropertiesKey.KEY, new SelectionState(textSelectionAnchor, offset, handleSide,
                (0x7fffffff7fffffffL & offset) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
