/*
 * Bundles many two-argument functions, selected by kind: property merge policies that keep one
 * value, join lists or throw for unmergeable properties; savers that flatten state into saveable
 * values; serializer lookups for a class and its type arguments; composable render callbacks; a
 * comparator over a float property; and a fold that counts thread-bound context elements. Each
 * call runs only the branch for its kind and casts both arguments to that branch's types.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SemanticsMerger implements Function2<Object, Object, Object> {
    public final byte kind;

    public SemanticsMerger(int i, byte b) {
        this.kind = b;
    }

    public SemanticsMerger(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Kinds 0, 1, 3 and 25 ignore the first argument and read the current value out of
                // the second.
                return ((SavedValue) obj2).value;
            case 1:
                return ((StateHolder) obj2).state.current();
            case 2:
                SelectionOwner owner = (SelectionOwner) obj;
                // With false, the owner's selection is returned as is. With true, a non-null
                // selection comes back with start and end swapped and handlesCrossed set, and null
                // stays null.
                if (!((Boolean) obj2).booleanValue()) {
                    return owner.currentSelection();
                }
                Selection2 selection = owner.currentSelection();
                return selection != null ? new Selection2(selection.end, selection.start, true) : null;
            case 3:
                SaveScope saveScope = (SaveScope) obj;
                return ((SavedHolder) obj2).ref.get();
            // Flattens a selection state into one list for saving: each item saved through
            // SpanItem.saver, then the start offset, id and direction name, then the end offset,
            // id and direction name, and last the crossed flag.
            case 4:
                SaveScope listScope = (SaveScope) obj;
                SelectionState state = (SelectionState) obj2;
                List items = (List) state.items.getValue();
                ArrayList saved = new ArrayList(items.size());
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    SpanItem item = (SpanItem) items.get(i);
                    saved.add(((Function2) SpanItem.saver.saveFunction).invoke(listScope, item));
                }
                Selection2 startOffsetSel = state.selection();
                SelectionAnchor startOffsetAnchor;
                // Each field is read through a fresh selection() call and becomes null when the
                // selection, its anchor or the direction is absent, so the list length stays
                // fixed.
                Integer startOffset = startOffsetSel != null && (startOffsetAnchor = startOffsetSel.start) != null ? startOffsetAnchor.offset : null;
                Selection2 startIdSel = state.selection();
                SelectionAnchor startIdAnchor;
                Long startId = startIdSel != null && (startIdAnchor = startIdSel.start) != null ? startIdAnchor.selectableId : null;
                Selection2 startDirSel = state.selection();
                SelectionAnchor startDirAnchor;
                ResolvedDirection startDir;
                String startDirection = startDirSel != null && (startDirAnchor = startDirSel.start) != null && (startDir = startDirAnchor.direction) != null ? startDir.name() : null;
                Selection2 endOffsetSel = state.selection();
                SelectionAnchor endOffsetAnchor;
                Integer endOffset = endOffsetSel != null && (endOffsetAnchor = endOffsetSel.end) != null ? endOffsetAnchor.offset : null;
                Selection2 endIdSel = state.selection();
                SelectionAnchor endIdAnchor;
                Long endId = endIdSel != null && (endIdAnchor = endIdSel.end) != null ? endIdAnchor.selectableId : null;
                Selection2 endDirSel = state.selection();
                SelectionAnchor endDirAnchor;
                ResolvedDirection endDir;
                String endDirection = endDirSel != null && (endDirAnchor = endDirSel.end) != null && (endDir = endDirAnchor.direction) != null ? endDir.name() : null;
                Selection2 crossedSel = state.selection();
                return CancellableContinuations.listOfAll(saved, startOffset, startId, startDirection, endOffset, endId, endDirection, crossedSel != null ? Boolean.valueOf(crossedSel.handlesCrossed) : null);
            case 5:
                // A null first list counts as empty.
                return CollectionOps.concat((List) obj == null ? Defaults.emptyList : (List) obj, (List) obj2);
            case 6:
                List tail = (List) obj2;
                // Kinds 6 and 13 return the second list itself when the first is null. Otherwise
                // they return a new ArrayList with the first list's items followed by the
                // second's, leaving both inputs unchanged.
                if (obj == null) {
                    return tail;
                }
                ArrayList merged = new ArrayList((List) obj);
                merged.addAll(tail);
                return merged;
            // Kinds 7, 10, 11, 12, 14, 16, 17, 18 and 19 keep the first value and drop the second.
            // Kinds 7 and 19 still unbox the second, which throws if it is null or of the wrong
            // type.
            case 7:
                ((Float) obj2).floatValue();
                return (Float) obj;
            case 8:
                // Kinds 8, 9 and 15 throw IllegalStateException, because these properties may not
                // be merged.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            case 9:
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            case 10:
                return (SemanticRole) obj;
            case 11:
                return (String) obj;
            case 12:
                return (Unit) obj;
            case 13:
                List otherTail = (List) obj2;
                if (obj == null) {
                    return otherTail;
                }
                ArrayList combined = new ArrayList((List) obj);
                combined.addAll(otherTail);
                return combined;
            case 14:
                return (RangeInfo) obj;
            case 15:
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            case 16:
                return (ContentTypeInfo) obj;
            case 17:
                return (CollectionDetails) obj;
            case 18:
                return (db) obj;
            case 19:
                ((Boolean) obj2).booleanValue();
                return (Boolean) obj;
            case 20:
                // Both values must be null: any non-null value leads to Check2.fail, and the
                // result is null.
                if (obj != null || obj2 != null) {
                    Check2.fail();
                }
                return null;
            case 21:
                // The first value wins unless it is null, in which case the second is used.
                return obj == null ? obj2 : obj;
            case 22:
                // Orders two nodes by the float stored under gr2.u in each config, with a missing
                // value counting as 0.0: a node holding 1.5 against one holding none gives
                // Float.compare(1.5, 0.0) = 1.
                SemanticsNodeRef first = (SemanticsNodeRef) obj;
                SemanticsNodeRef second = (SemanticsNodeRef) obj2;
                NodeConfig config = first.config;
                PropertyKey key = gr2.u;
                Object firstValue = config.props.lookup(key);
                float firstIndex = firstValue != null ? ((Number) firstValue).floatValue() : 0.0f;
                Object secondValue = second.config.props.lookup(key);
                float secondIndex = secondValue != null ? ((Number) secondValue).floatValue() : 0.0f;
                return Float.compare(firstIndex, secondIndex);
            case 23:
                KClass kotlinClass = (KClass) obj;
                List typeArgs = (List) obj2;
                kotlinClass.getClass();
                typeArgs.getClass();
                // Builds a serializer for the class from serializers collected for its type
                // arguments in the default module, with a supplier built over the same type
                // arguments.
                return CursorUtils.buildSerializer(kotlinClass, CursorUtils.collectSerializers(ModuleRegistry.defaultModule, typeArgs, true), new TypeArgumentSupplier(typeArgs, (byte) 1));
            case 24:
                KClass serialClass = (KClass) obj;
                List typeArguments = (List) obj2;
                serialClass.getClass();
                typeArguments.getClass();
                KSerializer serializer = CursorUtils.buildSerializer(serialClass, CursorUtils.collectSerializers(ModuleRegistry.defaultModule, typeArguments, true), new TypeArgumentSupplier(typeArguments, (byte) 2));
                // Same lookup as kind 23, but the found serializer is wrapped by getNullable. A missing
                // one gives null.
                if (serializer != null) {
                    return BuiltinSerializersKt.getNullable(serializer);
                }
                return null;
            case 25:
                SaveScope pagerScope = (SaveScope) obj;
                return (SavedPosition) ((ScrollHolder) obj2).model.positionState.getValue();
            case 26:
                ComposerInterface composer = (ComposerInterface) obj;
                ((Integer) obj2).intValue();
                // Kinds 26 and 27 render the full or compact form through UuidBytes with changed
                // flags built from 1. The incoming Integer is only unboxed.
                UuidBytes.render(NodesExtensions.changedFlags(1), composer);
                return Unit.INSTANCE;
            case 27:
                ComposerInterface compactComposer = (ComposerInterface) obj;
                ((Integer) obj2).intValue();
                UuidBytes.renderCompact(NodesExtensions.changedFlags(1), compactComposer);
                return Unit.INSTANCE;
            case 28:
                SaveScope dividerScope = (SaveScope) obj;
                DividerConfig divider = (DividerConfig) obj2;
                // Saves the divider as a two-element list: the offset state's current value and
                // whether the orientation is Vertical.
                return CancellableContinuations.listOfAll(divider.offsetState.current(), ((o12) divider.orientationState.getValue()) == o12.Vertical);
            default:
                ContextElement element = (ContextElement) obj2;
                if (element instanceof ThreadBoundElement) {
                    // A non-Integer accumulator counts as 1 and so becomes 2. Folding three
                    // thread-bound elements from 0 gives the first element, then 2, then 3.
                    // Elements that are not thread-bound leave the accumulator unchanged.
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    int inCount = count != null ? count : 1;
                    // a count of zero is replaced by the element itself
                    if (inCount == 0) {
                        obj = element;
                    } else {
                        obj = inCount + 1;
                    }
                }
                return obj;
        }
    }
}
