package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that tests a single state value; {@link #kind} selects which check runs and
 * which payload type is expected.
 */
public final class LifecycleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Selects the check and the payload type. 0 takes an EngineEvent, 1 a ProbeSessionState, 2 a
   * StartPhase, 3 a NetworkIdentity, and any other value a ConnectionState.
   */
  public final byte kind;
  public Object payload;

  public LifecycleCheck(int resultContinuation, Continuation completion, byte kind) {
    super(resultContinuation, completion);
    this.kind = kind;
  }

  @Override
  public final Continuation withPayload(Continuation create, Object p) {
    switch (kind) {
      case 0:
        var a = new LifecycleCheck(2, create, (byte) 0);
        a.payload = p;
        return a;
      case 1:
        var b = new LifecycleCheck(2, create, (byte) 1);
        b.payload = p;
        return b;
      case 2:
        var c = new LifecycleCheck(2, create, (byte) 2);
        c.payload = p;
        return c;
      case 3:
        var d = new LifecycleCheck(2, create, (byte) 3);
        d.payload = p;
        return d;
      default:
        var e = new LifecycleCheck(2, create, (byte) 4);
        e.payload = p;
        return e;
    }
  }

  @Override
  public final Object invoke(Object p, Object c) {
    // A payload of the wrong type for this kind fails with a ClassCastException before any check
    // runs.
    switch (kind) {
      case 0:
        return ((LifecycleCheck) withPayload((Continuation) c, (EngineEvent) p)).invokeSuspend(Unit.INSTANCE);
      case 1:
        return ((LifecycleCheck) withPayload((Continuation) c, (ProbeSessionState) p)).invokeSuspend(Unit.INSTANCE);
      case 2:
        return ((LifecycleCheck) withPayload((Continuation) c, (StartPhase) p)).invokeSuspend(Unit.INSTANCE);
      case 3:
        return ((LifecycleCheck) withPayload((Continuation) c, (NetworkIdentity) p)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((LifecycleCheck) withPayload((Continuation) c, (ConnectionState) p))
            .invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (kind) {
      case 0:
        ResultUtils.throwOnFailure(result);
        {
          var event = (EngineEvent) payload;
          // True for every event except an EngineStoppedEvent.
          return event instanceof EngineStoppedEvent ? Boolean.FALSE : Boolean.TRUE;
        }
      case 1:
        ResultUtils.throwOnFailure(result);
        {
          var state = (ProbeSessionState) payload;
          // True only once the service has reached ShutDown.
          return state == ProbeSessionState.ShutDown ? Boolean.TRUE : Boolean.FALSE;
        }
      case 2:
        {
          var phase = (StartPhase) payload;
          ResultUtils.throwOnFailure(result);
          // True for any phase other than START.
          return phase != StartPhase.START ? Boolean.TRUE : Boolean.FALSE;
        }
      case 3:
        {
          var network = (NetworkIdentity) payload;
          ResultUtils.throwOnFailure(result);
          return network instanceof AvailableNetwork;
        }
      default:
        {
          var state = (ConnectionState) payload;
          ResultUtils.throwOnFailure(result);
          // Any state that is not connected counts as true. A connected state is false only when
          // its link is an UnconfirmedLink (unconfirmed since the link was lost).
          if (!(state instanceof ConnectedState)) {
            return Boolean.TRUE;
          }
          var link = ((ConnectedState) state).link;
          return !(link instanceof UnconfirmedLink) ? Boolean.TRUE : Boolean.FALSE;
        }
    }
  }
}
