/*
 * Continuation object for StringListWrapper.run. invokeSuspend stores the resumed result and sets
 * the top bit of label. It then calls run again, passing this object and a null first argument, so
 * run receives the stored state.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Continuation state for {@link StringListWrapper#run}.
 */
public final class SuspendStateMachine extends Continuation2 {
  public Object result;
  public int label;
  public final StringListWrapper self;

  public LinkedHashMap cache;

  public StringListWrapper delegate;
  public int index;
  public NodeRef nodeRef;
  public String tag;

  public SuspendStateMachine(StringListWrapper self, Completion completion) {
    super(completion);
    this.self = self;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    label |= 0x80000000;
    return self.run(null, this);
  }
}
