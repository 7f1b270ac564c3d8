package unnamed;

import kotlin.coroutines.Continuation;

public interface ModifierNodeHandler extends HandlerNode {
   Boolean evaluate(Continuation continuation);

   Object measureNode(HandlerScope scope, SuspendFunction2 block, SuspendBlock continuation);
}
