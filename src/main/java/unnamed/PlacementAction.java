/*
 * A layout placement callback whose mode is fixed by the constructor used. Mode 0 places one child
 * through BoxPlacement.placeChild with the current layout direction and a box alignment. Mode 1
 * lays out a row: primary placeables at x 0 and overlapped ones at a shared start x, each centered
 * vertically within height.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class PlacementAction implements Function1<Object, Object> {

    public final int spacing;

    public final int height;

    public final MeasureContext density;

    /**
     * These hold different types in each mode and are cast back in invoke.
     */
    public final Object subject, bounds, extra;

    public final byte mode;

    public PlacementAction(ArrayList prim, MeasureContext density, SlotLayoutState bounds, int vertical, ArrayList overlapped, int maxOverlappedHeight) {
        mode = 1;

        subject = prim;
        this.density = density;
        this.bounds = bounds;
        spacing = vertical;
        extra = overlapped;
        height = maxOverlappedHeight;
    }

    /**
     * The height and width arguments are stored in spacing and height, and reach placeChild in
     * that order.
     */
    public PlacementAction(LayoutPlaceable primaryPlaceable, PositionNode positionNode, MeasureContext density, int height, int width, BoxPolicy value) {
        mode = 0;

        subject = primaryPlaceable;
        bounds = positionNode;
        this.density = density;
        spacing = height;
        this.height = width;
        extra = value;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = mode;
        Unit unit = Unit.INSTANCE;

        Object extra = this.extra;
        Object bounds = this.bounds;
        MeasureContext density = this.density;
        Object subject = this.subject;
        switch (type) {
            case 0:
                LayoutPlaceable primaryPlaceable = (LayoutPlaceable) subject;
                PositionNode positionNode = (PositionNode) bounds;
                BoxPolicy value = (BoxPolicy) extra;
                PlacementContext scope = (PlacementContext) obj;

                LayoutDirectionKind layoutDirection = density.getLayoutDirection();
                ContentAlignment alignment = value.alignment;
                BoxPlacement.placeChild(scope, primaryPlaceable, positionNode, layoutDirection, spacing, height, alignment);
                return unit;

            default:
                ArrayList prim = (ArrayList) subject;
                SlotLayoutState state = (SlotLayoutState) bounds;
                ArrayList overlapped = (ArrayList) extra;
                PlacementContext rowScope = (PlacementContext) obj;

                int ii = 0;

                int maxOverlappedHeight = prim.size();
                while (ii < maxOverlappedHeight) {
                    LayoutPlaceable primInd = (LayoutPlaceable) prim.get(ii++);
                    // Centers vertically: for height 48 and a placeable 20 high, y is 14; an odd
                    // remainder is dropped by integer division.
                    int yPos = (height - primInd.height) / 2;
                    PlacementContext.placeAt(rowScope, primInd, 0, yPos);
                }

                // Gap after the primary content: itemSpacing plus 8, each rounded to pixels
                // separately.
                int offset = density.roundToPx(SlotDimensions.itemSpacing) + density.roundToPx(8.0f);
                ObservedValue measured = state.measuredOffset;
                // The observed measured offset when present, else spacing, plus the gap; e.g.
                // spacing 100 with a 12 px gap gives 112.
                int start = (measured != null ? ((Number) measured.read()).intValue() : spacing) + offset;

                int oInd = 0;

                maxOverlappedHeight = overlapped.size();
                while (oInd < maxOverlappedHeight) {
                    LayoutPlaceable overlapInd = (LayoutPlaceable) overlapped.get(oInd++);
                    int yPos = (height - overlapInd.height) / 2;
                    PlacementContext.placeAt(rowScope, overlapInd, start, yPos);
                }

                return unit;
        }
    }
}
