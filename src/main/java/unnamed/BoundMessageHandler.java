/*
 * Routes Android Messenger messages to one of three targets, chosen by the kind byte. For the
 * SingBox client, it drops messages whose session field does not match the tracked session. It
 * then applies stop, reply, ready, traffic and probe messages to the client's state and event
 * stream. For the VPN service, it handles connect, probe and session-scoped requests, answering
 * through the sender's Messenger and launching coroutine work. Any other kind completes a deferred
 * with the message bundle, so a one-shot reply can be awaited.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.belnenex.vpn.vpn.singbox.SingBoxVpnService;

import java.time.Instant;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Handles messages for the target chosen by {@code kind}: the SingBox client (0), the VPN
 * service (1) or a pending result (any other value).
 */
public final class BoundMessageHandler implements Handler.Callback {
    /**
     * Selects the branch in handleMessage: 0 casts target to SingBoxClient, 1 to SingBoxVpnService
     * and any other value to CompletableDeferred. The target must match that type or the cast
     * throws.
     */
    public final byte kind;
    public final Object target;
    
    public BoundMessageHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0: {
                SingBoxClient client = (SingBoxClient) target;
                // Throws a NullPointerException at once when msg is null.
                msg.getClass();
                Bundle data = msg.getData();
                // A missing bundle becomes an empty one, so the session check below reads 0 and
                // rejects the message.
                if (data == null) {
                    data = new Bundle();
                }
                SessionTracker sessionTracker = client.sessionTracker;
                sessionTracker.getClass();
                long expected = sessionTracker.sessionId;
                // A tracked id of 0 means no session is active, so every message is dropped.
                // Otherwise a missing "session" key reads as 0 and mismatches. Returning true
                // marks stale messages as consumed rather than passing them on.
                if (expected == 0 || data.getLong("session") != expected) {
                    final String msgText = Redactor.redactSensitive("ignoring a message from an earlier session (" + msg.what + ")");
                    Log.i("SingBoxClient", msgText);
                    AppLogger.log('I', "SingBoxClient", msgText);
                    return true;
                }
                switch (msg.what) {
                    // Tunnel stopped: maps the reason string back to a TunnelStopReason by name,
                    // falling back to TunnelFailed when the key is absent or unknown. It then
                    // clears the connected flag, session id and traffic snapshot before emitting
                    // the event.
                    case 4: {
                        String reasonName = data.getString("reason");
                        TunnelStopReason stopped = null;
                        for (Object value : TunnelStopReason.entries) {
                            if (ObjectUtil.areEqual(((TunnelStopReason) value).name(), reasonName)) {
                                stopped = (TunnelStopReason) value;
                                break;
                            }
                        }
                        if (stopped == null) {
                            stopped = TunnelStopReason.TunnelFailed;
                        }
                        client.connected = false;
                        // Resetting the session id to 0 makes the check above drop every further
                        // message until a new session id is set.
                        client.sessionTracker.sessionId = 0L;
                        client.config.traffic = null;
                        EngineStoppedEvent stoppedEvent = new EngineStoppedEvent(stopped);
                        client.config.events.tryEmit(stoppedEvent);
                        // Taking and clearing the binding in one call means a later stop message
                        // finds null and skips the unbind.
                        ServiceBinding boundConn = client.binding.getAndSet(null);
                        if (boundConn != null) {
                            client.unbindConnection(boundConn);
                        }
                        break;
                    }
                    // Generic reply: completes the awaiting request, if any, with the whole
                    // bundle. Completing an already completed deferred has no effect.
                    case 2: {
                        CompletableDeferred<Bundle> pending = client.pendingReply;
                        if (pending != null) {
                            pending.complete(data);
                        }
                        break;
                    }
                    // "at" is read as epoch milliseconds; a missing key reads as 0 and gives the
                    // epoch start.
                    case 3: {
                        TunnelReady ready = new TunnelReady(
                                Instant.ofEpochMilli(data.getLong("at")));
                        client.config.events.tryEmit(ready);
                        break;
                    }
                    // Replaces the previous traffic snapshot with the rx and tx counters.
                    // started_at is optional and becomes null when absent, and the sample is
                    // stamped with the current time.
                    case 5: {
                        client.config.traffic = new TrafficStats(data.getLong("rx"), data.getLong("tx"), null,
                                data.containsKey("started_at") ? Instant.ofEpochMilli(data.getLong("started_at")) : null, Instant.now());
                        break;
                    }
                    // Probe result: the stored pair holds a probe key first and its deferred
                    // second. The result is delivered only when the bundle's "probe" value equals
                    // that key, so a reply to an older probe is ignored.
                    case 7: {
                        kotlin.Pair probeSession = client.pendingProbe;
                        if (probeSession != null) {
                            long expectedProbeKey = ((Number) probeSession.getFirst()).longValue();
                            boolean belongsToProbe = expectedProbeKey == data.getLong("probe");
                            kotlin.Pair currentProbe = belongsToProbe ? probeSession : null;
                            if (currentProbe != null) {
                                CompletableDeferred probeResultHandler = (CompletableDeferred) currentProbe.getSecond();
                                if (probeResultHandler != null) {
                                    probeResultHandler.complete(data.getBoolean("ok"));
                                }
                            }
                        }
                        break;
                    }
                    // Unknown codes return false, so the Handler falls back to its own
                    // handleMessage.
                    default:
                        return false;
                }
                return true;
            }
            case 1: {
                SingBoxVpnService service = (SingBoxVpnService) target;
                SingBoxVpnService.Companion companion = SingBoxVpnService.Companion;
                msg.getClass();
                switch (msg.what) {
                    // Connect request: every outcome is reported through replyTo, so without it
                    // the message is consumed with no effect.
                    case 1: {
                        Messenger replyTo = msg.replyTo;
                        if (replyTo != null) {
                            ConnectionSession current = service.currentSession;
                            Bundle data = msg.getData();
                            String configText = data != null ? data.getString("config") : null;
                            long sessionToken = data != null ? data.getLong("session") : 0L;
                            // Short-circuiting means the flag is only tested when a config is
                            // present. compareAndSet clears it, so a pending request is accepted
                            // once and a repeated message gets the error reply.
                            if (configText != null && current.connectRequested.compareAndSet(true, false)) {
                                // While a tunnel worker is still running, the handler replies with
                                // code 2 and stopped_first instead of starting, echoing the
                                // caller's session token.
                                if (current.worker.running) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("stopped_first", true);
                                    bundle.putLong("session", sessionToken);
                                    SingBoxVpnService.sendReply(replyTo, 2, bundle);
                                } else {
                                    // Ties the session to the caller's token and Messenger, so
                                    // code 8 messages can be matched against this id.
                                    current.id = sessionToken;
                                    current.client = replyTo;
                                    ClientDeathRecipient deathRecipient = new ClientDeathRecipient(service, current);
                                    Object linkResult;
                                    // linkToDeath can throw when the client's process is already
                                    // gone. The failure is captured instead of rethrown, and the
                                    // recipient is kept only when linking succeeded.
                                    try {
                                        replyTo.getBinder().linkToDeath(deathRecipient, 0);
                                        linkResult = Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        linkResult = new Failure(th);
                                    }
                                    if (!(linkResult instanceof Failure)) {
                                        current.deathRecipient = deathRecipient;
                                    }
                                    // data is non-null here because configText was read from it;
                                    // xray_config may still be null.
                                    String xrayConfig = data.getString("xray_config");
                                    CoroutineLauncher.launch(service.scope, null, null, new StartTunnelTask(service, current, xrayConfig, configText, null), 3);
                                }
                            } else {
                                // Reached when the config is missing or no connection was pending.
                                // The error goes out with the same reply code 2.
                                Bundle bundle = new Bundle();
                                bundle.putString("error", "no connection was requested");
                                bundle.putLong("session", sessionToken);
                                SingBoxVpnService.sendReply(replyTo, 2, bundle);
                            }
                        }
                        break;
                    }
                    // Probe request: a missing bundle gives probe token 0. The probe runs as a
                    // coroutine that answers through replyTo.
                    case 6: {
                        Bundle data = msg.getData();
                        long probeToken = data != null ? data.getLong("probe") : 0L;
                        Messenger replyTo = msg.replyTo;
                        if (replyTo != null) {
                            ConnectionSession currentSession = service.currentSession;
                            CoroutineLauncher.launch(service.scope, null, null, new TunnelProbeRoutine(currentSession, service, replyTo, probeToken, null, (byte) 2), 3);
                        }
                        break;
                    }
                    case 8: {
                        Bundle data = msg.getData();
                        if (data != null) {
                            ConnectionSession currentSession = service.currentSession;
                            long sessionToken = data.getLong("session");
                            // Work is queued on the session worker only when its token matches the
                            // current session id; other messages are dropped.
                            if (sessionToken == currentSession.id) {
                                currentSession.worker.submit(new MultiTaskAction(currentSession, data, service, (byte) 15));
                            }
                        }
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
            // Any other kind: the target is a one-shot deferred. An absent bundle completes it
            // with an empty Bundle, so awaiters never receive null.
            default: {
                CompletableDeferred callback = (CompletableDeferred) target;
                msg.getClass();
                Bundle data = msg.getData();
                callback.complete(data != null ? data : new Bundle());
                return true;
            }
        }
    }
}
