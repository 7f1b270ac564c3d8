/*
 * A two-mode callback that returns Unit. Mode 0 appends a JSON object to an ArrayBuilder, built
 * from an id string and a map of string settings; any other mode places a Placeable at an
 * OffsetNode's x and y offsets rounded to pixels.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import java.util.LinkedHashMap;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class OutboundConfigurer implements Function1<Object, Object> {

    public final Object arg2, arg1;

    public final byte mode;

    public OutboundConfigurer(Object arg1, Object arg2, byte mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Unit a = Unit.INSTANCE;

        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (mode) {
            case 0:
                ArrayBuilder $this$array = (ArrayBuilder)obj;
                $this$array.getClass();
                JsonObjectBuilder builder = new JsonObjectBuilder();
                JsonElementBuildersKt.put(builder, "id", (String) arg1);

                // The scy entry becomes security; a missing, null or blank value falls back to
                // "auto".
                String s = (String)((LinkedHashMap) arg2).get("scy");
                if (s != null) {
                    if (StringsKt.isBlank(s))
                        s = null;

                    if (s == null)
                        s = "auto";
                } else
                    s = "auto";

                JsonElementBuildersKt.put(builder, "security", s);
                // alterId is written only when aid parses as an int above zero: "4" gives 4, while
                // "0", "-1" or "abc" leave the key out.
                String s2 = (String)((LinkedHashMap) arg2).get("aid");
                if (s2 != null) {
                    Number n = StringsKt.toIntOrNull(s2);
                    if (n != null) {
                        int num = n.intValue();
                        if (num > 0)
                            n = Integer.valueOf(num);
                        else
                            n = null;
                        if (n != null) {
                            JsonElementBuildersKt.put(builder, "alterId", n.intValue());
                        }
                    }
                }

                kotlinx.serialization.json.JsonObject c1 = builder.build();
                // Each call adds one entry to the builder's content list.
                $this$array.content.add(c1);
                return a;

            default:
                OffsetNode offsetNode = (OffsetNode) arg1;
                Placeable placeable = (Placeable) arg2;
                PlacementScope scope = (PlacementScope) obj;

                // rtlAware selects PlacementScope.placeRelative; otherwise place is called with
                // the same rounded offsets and a last argument of 0.
                boolean clip = offsetNode.rtlAware;
                float ccr = offsetNode.offsetX;
                if (clip)
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(ccr), scope.roundToPx(offsetNode.offsetY));
                else
                    scope.place(placeable, scope.roundToPx(ccr), scope.roundToPx(offsetNode.offsetY), 0.0f);
                return a;
        }
    }
}
