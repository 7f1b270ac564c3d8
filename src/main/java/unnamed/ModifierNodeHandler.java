/*
 * Adds to HandlerNode an evaluate call that takes a Continuation and returns a Boolean, and
 * measureNode, which takes a scope, a block and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ModifierNodeHandler extends HandlerNode {
   Boolean evaluate(Continuation continuation);

   Object measureNode(HandlerScope scope, Function2<Object, Object, Object> block, SuspendBlock continuation);
}
