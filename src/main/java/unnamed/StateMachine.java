/*
 * One dispatch function with three behaviors, chosen by the constructor used and stored in the
 * tag. Tag 0 places each child at an x offset from its own or the scope's horizontal alignment and
 * a y from the offsets array. Tag 1 decides one focus-search step and returns true, false or null.
 * Tag 2 builds a JSON object from address, port, password and an optional flow value and appends
 * it to a rule list. The four Object fields hold each constructor's arguments and are cast back by
 * the matching case.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.JsonObjectBuilder;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

public final class StateMachine implements DispatchFunction {
   /**
    * Written only by the constructors: 0 for placement, 1 for focus, 2 for the JSON entry;
    * dispatch handles tag 2 in its default branch.
    */
   public final byte $tag;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Holds the available space for tag 0, the focus direction for tag 1 and the port for tag 2.
    */
   public final int number;

    public StateMachine(
            final DataHolder[] holders,
            final LayoutScope layoutScope,
            final int space,
            final LayoutDirectionSource layoutDirectionSource,
            final int[] offsets) {
        $tag = 0;
        first = holders;
        second = layoutScope;
        number = space;
        third = layoutDirectionSource;
        fourth = offsets;
    }

    public StateMachine(
            final NodeExtensions node,
            final NodeExtensions focusNode,
            final FocusHost host,
            final int direction,
            final DelayedEvent delayedEvent) {
        $tag = 1;
        first = node;
        second = focusNode;
        third = host;
        number = direction;
        fourth = delayedEvent;
    }

    public StateMachine(final String address, final int port, final String password,
                 final Map options,
                 final LinkedHashSet usedKeys) {
        $tag = 2;
        first = address;
        number = port;
        second = password;
        third = options;
        fourth = usedKeys;
    }

    @Override
    public final Object dispatch(final Object input) {
        final Unit unit = Unit.INSTANCE;
        switch ($tag) {
            default: {
                final String address = (String) first;
                final String password = (String) second;
                final Map options = (Map) third;
                final Collection usedKeys = (LinkedHashSet) fourth;
                final RuleList ruleList = (RuleList) input;
                final JsonObjectBuilder dnsConfig = new JsonObjectBuilder();
                SharedUtils.putString(dnsConfig, "address", address);
                SharedUtils.putInt(dnsConfig, "port", number);
                SharedUtils.putString(dnsConfig, "password", password);
                // The option key is lowercased with Locale.ROOT, so the lookup does not depend on
                // the device locale.
                final String lowerCase = "flow".toLowerCase(Locale.ROOT);
                // The key is recorded in usedKeys whether or not options holds a value for it.
                usedKeys.add(lowerCase);
                final String flow = (String) options.get(lowerCase);
                // A flow value that is missing or blank leaves the flow field out of the object.
                if (flow != null && !StringUtils.isBlank(flow)) {
                    SharedUtils.putString(dnsConfig, "flow", flow);
                }
                final kotlinx.serialization.json.JsonObject build = dnsConfig.build();
                ruleList.entries.add(build);
                return unit;
            }
            case 1: {
                final NodeExtensions node = (NodeExtensions) first;
                final NodeExtensions focusNode = (NodeExtensions) second;
                final FocusHost host = (FocusHost) third;
                final DelayedEvent delayedEvent = (DelayedEvent) fourth;
                final SearchState searchState = (SearchState) input;
                Object result = null;
                // When the node is no longer the active focus node, the result is true at once,
                // without running resolveFocus.
                if (node != ((FocusManager) ((Owner) SharedUtils.requireOwner(focusNode)).getFocusOwner()).activeNode()) {
                    result = Boolean.TRUE;
                } else {
                    final boolean resolveFocus = MiscUtils.resolveFocus(number, delayedEvent, focusNode, host);
                    // A failed resolve returns null, not false, while the search can still
                    // continue; false comes only once it cannot.
                    if (resolveFocus || !searchState.canContinue()) {
                        result = resolveFocus;
                    }
                }
                return result;
            }
            case 0: {
                final DataHolder[] array = (DataHolder[]) first;
                final LayoutScope layoutScope = (LayoutScope) second;
                final LayoutDirectionProvider layoutDirectionProvider = (LayoutDirectionSource) third;
                final int[] offsets = (int[]) fourth;
                final PlacementTarget target = (PlacementTarget) input;
                int n = 0;
                // n counts holders, so offsets needs at least one entry per holder, or the array
                // read below throws.
                for (final DataHolder dataHolder : array) {
                    final int next = n + 1;
                    final Object content = dataHolder.content();
                    AlignmentData alignmentData;
                    if (content instanceof AlignmentData) {
                        alignmentData = (AlignmentData) content;
                    }
                    else {
                        alignmentData = null;
                    }
                    final Direction layoutDirection = layoutDirectionProvider.getLayoutDirection();
                    AlignmentSpec alignment;
                    // A child whose content is not AlignmentData, or has no alignment, uses the
                    // scope's horizontal alignment.
                    if (alignmentData != null) {
                        alignment = alignmentData.alignment;
                    }
                    else {
                        alignment = null;
                    }
                    int x;
                    if (alignment != null) {
                        // The child's width, the available space and the current layout direction
                        // together give its x position.
                        x = alignment.horizontal.align(dataHolder.width, number, layoutDirection);
                    }
                    else {
                        x = layoutScope.horizontalAlignment.align(dataHolder.width, number, layoutDirection);
                    }
                    PlacementTarget.place(target, dataHolder, x, offsets[n]);
                    n = next;
                }
                return unit;
            }
        }
    }
}
