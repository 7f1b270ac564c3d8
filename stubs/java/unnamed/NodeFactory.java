package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's node constructor (ComposeUiNode.Constructor): makes a layout node.
public class NodeFactory implements Function0<Object> {
    @Override
    public Object invoke() {
        return new UiNode("Layout");
    }
}
