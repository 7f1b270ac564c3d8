package unnamed;

public interface ModifierNodeHandler extends HandlerNode {
   Boolean evaluate(Resumable continuation);

   Object measureNode(HandlerScope scope, SuspendFunction2 block, SuspendBlock continuation);
}
