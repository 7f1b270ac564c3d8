/*
 * Runs one of nine small coroutine bodies, chosen by caseIndex, in a single class that is both the
 * coroutine and its own factory. invoke casts its first argument and asks create for a fresh
 * instance bound to that argument and the given continuation. It then runs invokeSuspend on that
 * instance once, passing Unit. create copies the stored receiver and argument into the new
 * instance; for cases 2, 3, 4, 5 and 7 the invoke argument becomes the new receiver, while cases
 * 0, 1, 6 and the default keep the stored receiver. invokeSuspend does the work: preference reads
 * and writes, tunnel start-up, serial job replacement, a database call, a version check, a
 * connectivity probe, a blocking wait and bounded URI reading.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.belnenex.vpn.awgnative.AwgNative;
import com.belnenex.vpn.vpn.AwgVpnService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

public final class BackgroundTask extends LayoutContext implements Function2<Object, Object, Object> {
    /**
     * Selects the task; 0 to 7 have their own branches in invoke, create and invokeSuspend, and
     * any other value, such as the 8 that create passes for the URI reader, takes the default
     * branch.
     */
    public final byte caseIndex;
    /**
     * Not final because create assigns it after construction for cases 2, 3, 4, 5 and 7, where it
     * holds the scope, state or database scope passed to invoke.
     */
    public Object receiver;
    public final Object argument;

    /**
     * Used where the task needs both an object to act on and an input: cases 0, 1, 6 and the URI
     * reader.
     */
    public BackgroundTask(Object receiver, Object argument, Continuation m, byte b) {
        super(2, m);
        this.caseIndex = b;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * The single object given here goes into argument, not receiver; receiver stays null until
     * create sets it from invoke's first argument.
     */
    public BackgroundTask(Object receiver, Continuation m, byte b) {
        super(2, m);
        this.caseIndex = b;
        this.argument = receiver;
    }

    /**
     * Fixes caseIndex at 3, the database conversion task.
     */
    public BackgroundTask(Continuation m, Converter argument) {
        super(2, m);
        this.caseIndex = 3;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object y, Object m) {
        // Cases 1 and 6 drop the body's result and return Unit; every other case returns what
        // invokeSuspend produced, such as a String, a Boolean or a converted value.
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) y;
                return ((BackgroundTask) create((Continuation) m, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) y;
                ((BackgroundTask) create((Continuation) m, scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) y;
                ((BackgroundTask) create((Continuation) m, scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) y;
                return ((BackgroundTask) create((Continuation) m, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                SyncState state = (SyncState) y;
                return ((BackgroundTask) create((Continuation) m, state)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                DatabaseScope databaseScope = (DatabaseScope) y;
                return ((BackgroundTask) create((Continuation) m, databaseScope)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) y;
                return ((BackgroundTask) create((Continuation) m, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) y;
                return ((BackgroundTask) create((Continuation) m, scope)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) y;
                return ((BackgroundTask) create((Continuation) m, scope)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Continuation m, Object y) {
        // Builds a new instance on each call so each run gets its own continuation; y is used only
        // by the cases that store it as receiver.
        switch (this.caseIndex) {
            case 0:
                return new BackgroundTask((AccountEventSender) this.receiver, (String) this.argument, m, (byte) 0);
            case 1:
                return new BackgroundTask((AwgVpnService) this.receiver, (TunnelStartRequest) this.argument, m, (byte) 1);
            case 2:
                BackgroundTask backgroundTask = new BackgroundTask((SerialLauncher) this.argument, m, (byte) 2);
                backgroundTask.receiver = y;
                return backgroundTask;
            case 3:
                BackgroundTask convertTask = new BackgroundTask(m, (Converter) this.argument);
                convertTask.receiver = y;
                return convertTask;
            case 4:
                BackgroundTask compareTask = new BackgroundTask((SyncState) this.argument, m, (byte) 4);
                compareTask.receiver = y;
                return compareTask;
            case 5:
                BackgroundTask probeTask = new BackgroundTask((VpnConnectivityProbe) this.argument, m, (byte) 5);
                probeTask.receiver = y;
                return probeTask;
            case 6:
                return new BackgroundTask((SyncCoordinator) this.receiver, (String) this.argument, m, (byte) 6);
            case 7:
                BackgroundTask blockingTask = new BackgroundTask((Function2<Object, Object, Object>) this.argument, m, (byte) 7);
                blockingTask.receiver = y;
                return blockingTask;
            default:
                // Any unknown caseIndex is rebuilt as 8, which invokeSuspend handles in its
                // default branch.
                return new BackgroundTask((Context) this.receiver, (Uri) this.argument, m, (byte) 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // Looks up the preference whose key is argument, giving null when it is absent.
                return ((AccountEventSender) this.receiver).prefs.getString((String) this.argument, null);
            case 1:
                ResultUtils.throwOnFailure(obj);
                AwgVpnService service = (AwgVpnService) this.receiver;
                TunnelStartRequest request = (TunnelStartRequest) this.argument;
                TunnelConfig config = request.config;
                BackendLoader nativeLibrary = BackendLoader.instance;
                // Every exit from this labeled block sets result to either a StartFailure or a
                // StartSuccess, and the code after the block reacts only to that value.
                start: {
                    // Each failure path wipes the secret before leaving the block, so an abandoned
                    // start does not keep the key material in memory.
                    if (!(nativeLibrary.state() instanceof ReadyState)) {
                        config.secret.wipe();
                        result = new StartFailure(new NativeUnavailableError(nativeLibrary.failureReason()));
                        break start;
                    }
                    ParcelFileDescriptor descriptor;
                    try {
                        // Refused addresses or routes (IllegalArgumentException) are reported as
                        // an invalid Address/AllowedIPs config; an IllegalStateException or a null
                        // descriptor becomes EstablishFailedError.
                        descriptor = TunnelSessionCompanion.establish(service, config);
                    } catch (IllegalArgumentException e) {
                        config.secret.wipe();
                        AppLogger.warn("TunnelSession", e, () -> "the tunnel's addresses or routes were refused");
                        result = new StartFailure(new InvalidConfigError(CollectionsKt.listOf("Address/AllowedIPs")));
                        break start;
                    } catch (IllegalStateException e) {
                        config.secret.wipe();
                        AppLogger.warn("TunnelSession", e, () -> "the tunnel interface could not be established");
                        result = new StartFailure(EstablishFailedError.INSTANCE);
                        break start;
                    }
                    if (descriptor == null) {
                        config.secret.wipe();
                        result = new StartFailure(EstablishFailedError.INSTANCE);
                        break start;
                    }
                    // After detachFd the ParcelFileDescriptor no longer owns the fd. From here on
                    // the native side is responsible for closing it, unless the engine cannot be
                    // loaded.
                    int detachFd = descriptor.detachFd();
                    AwgNative awgNative;
                    int handle;
                    try {
                        ProfileSecret secret = config.secret;
                        // A secret that was already wiped cannot be handed to the engine; this
                        // IllegalStateException is not caught by the surrounding try, so it leaves
                        // invokeSuspend after the finally block wipes again.
                        if (secret.wiped) {
                            throw new IllegalStateException("ProfileSecret has already been wiped");
                        }
                        // The engine receives the config as one String built from the secret's
                        // characters.
                        CharBuffer buffer = CharBuffer.wrap(secret.chars).asReadOnlyBuffer();
                        awgNative = AwgNative.INSTANCE;
                        handle = awgNative.turnOn("awg0", detachFd, buffer.toString());
                    } catch (UnsatisfiedLinkError e) {
                        // The engine never took the descriptor, so it is re-adopted and closed
                        // here rather than left open; a failure to close is ignored.
                        try {
                            ParcelFileDescriptor.adoptFd(detachFd).close();
                        } catch (IOException closeError) {
                        }
                        AppLogger.warn("TunnelSession", e, () -> "the AmneziaWG engine could not be loaded");
                        result = new StartFailure(new NativeUnavailableError(nativeLibrary.failureReason()));
                        break start;
                    } finally {
                        // Runs on success and failure alike, so the secret's characters live only
                        // for the duration of the turnOn call.
                        config.secret.wipe();
                    }
                    // A negative handle is an engine error code and is carried into TurnOnError
                    // unchanged; for example, -1 gives TurnOnError(-1).
                    if (handle < 0) {
                        AppLogger.warn("TunnelSession", null, () -> "the engine did not start the tunnel: " + handle);
                        result = new StartFailure(new TurnOnError(handle));
                        break start;
                    }
                    // Only non-negative socket values are passed to protect; a failed protect is
                    // logged as a warning and the start still succeeds.
                    int socketV4 = awgNative.socketV4(handle);
                    int socketV6 = awgNative.socketV6(handle);
                    // Keep the tunnel's own sockets outside the VPN
                    if (socketV4 >= 0 && !service.protect(socketV4)) {
                        String message = Redactor.redact("could not protect the IPv4 socket");
                        Log.w("TunnelSession", message);
                        AppLogger.log('W', "TunnelSession", message);
                    }
                    if (socketV6 >= 0 && !service.protect(socketV6)) {
                        String message = Redactor.redact("could not protect the IPv6 socket");
                        Log.w("TunnelSession", message);
                        AppLogger.log('W', "TunnelSession", message);
                    }
                    // The log text goes through Redactor before it reaches both the system log and
                    // the app log.
                    String message = Redactor.redact("tunnel awg0 established, mtu " + config.mtu);
                    Log.i("TunnelSession", message);
                    AppLogger.log('I', "TunnelSession", message);
                    result = new StartSuccess(new TunnelState2(handle));
                }
                // On failure the waiting caller receives a ConnectFailure carrying the error, and
                // the service then leaves the foreground and stops itself.
                if (result instanceof StartFailure) {
                    ((TunnelStartRequest) this.argument).result.complete(new ConnectFailure(((StartFailure) result).error));
                    AwgVpnService stoppedService = (AwgVpnService) this.receiver;
                    stoppedService.stopForeground(1);
                    stoppedService.stopSelf();
                    return Unit.INSTANCE;
                } else if (!(result instanceof StartSuccess)) {
                    Logger.unexpectedBranch();
                    return null;
                } else {
                    // The session is stored on the service and on its runtime before the request
                    // completes, so code resumed by EngineStarted already finds the tunnel
                    // recorded.
                    AwgVpnService startedService = (AwgVpnService) this.receiver;
                    StartSuccess success = (StartSuccess) result;
                    startedService.tunnel = success.session;
                    ((AwgVpnService) this.receiver).getRuntime().activeTunnel = success.session;
                    TunnelStartRequest startRequest = (TunnelStartRequest) this.argument;
                    startRequest.result.complete(new EngineStarted(startRequest.config.info));
                    AwgVpnService monitoredService = (AwgVpnService) this.receiver;
                    TunnelState2 session = success.session;
                    // A monitor left from an earlier start is cancelled before tunnelJob is
                    // replaced, so tunnelJob refers only to the monitor of the newest session.
                    Job previousJob = monitoredService.tunnelJob;
                    if (previousJob != null) {
                        previousJob.cancel((CancellationException) null);
                    }
                    monitoredService.tunnelJob = CoroutineLauncher.launch(monitoredService.scope, null, null, new SessionMonitorTask(session, monitoredService, null), 3);
                    return Unit.INSTANCE;
                }
            case 2:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                SerialLauncher launcher = (SerialLauncher) this.argument;
                // Swapping in null takes the running job out of the slot; that job is handed to
                // the new ChainedJobTask rather than cancelled here.
                Job replacedJob = (Job) launcher.currentJob.getAndSet(null);
                AtomicReference atomicReference = launcher.currentJob;
                Job newJob = CoroutineLauncher.launch(scope, null, null, new ChainedJobTask(replacedJob, launcher, null, (byte) 2), 3);
                // The new job is installed only if the slot is still empty. If another caller
                // filled it in the meantime, the method returns FALSE and that other job stays in
                // place. The loop repeats only when compareAndSet fails while the slot still reads
                // null.
                while (!atomicReference.compareAndSet(null, newJob)) {
                    if (atomicReference.get() != null) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 3:
                ResultUtils.throwOnFailure(obj);
                DatabaseScope databaseScope = (DatabaseScope) this.receiver;
                // getClass here serves only as a null check on the scope.
                databaseScope.getClass();
                // Requires the scope to be a DatabaseScopeImpl; the converter runs against its
                // database and its value is returned as is.
                Database database = ((DatabaseScopeImpl) databaseScope).database();
                return ((Converter) this.argument).apply(database);
            case 4:
                ResultUtils.throwOnFailure(obj);
                SyncState state = (SyncState) this.receiver;
                // Gives TRUE only when the receiver is a VersionedSyncState whose version is at
                // most the argument's. With an argument at version 5, a receiver at 3 or 5 gives
                // TRUE, while one at 6, or any unversioned state, gives FALSE.
                if (!(state instanceof VersionedSyncState) || ((VersionedSyncState) state).version > ((VersionedSyncState) this.argument).version) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 5:
                ResultUtils.throwOnFailure(obj);
                VpnConnectivityProbe probe = (VpnConnectivityProbe) this.argument;
                ConnectivityManager connectivityManager = probe.context.getSystemService(ConnectivityManager.class);
                // Picks the first network with TRANSPORT_VPN. Networks whose
                // capabilities are null are skipped.
                Network[] allNetworks = connectivityManager.getAllNetworks();
                allNetworks.getClass();
                int length = allNetworks.length;
                Network network = null;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Network candidate = allNetworks[i];
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(candidate);
                    if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        network = candidate;
                        break;
                    }
                    i++;
                }
                // Without a VPN network there is nothing to probe, so the result is FALSE and no
                // request is sent.
                if (network == null) {
                    result = Boolean.FALSE;
                } else {
                    HttpClientBuilder builder = probe.clientSource.newBuilder();
                    SocketFactory socketFactory = network.getSocketFactory();
                    socketFactory.getClass();
                    // An SSL socket factory is rejected through Logger.argumentFailed, which
                    // leaves null as the result.
                    if (socketFactory instanceof SSLSocketFactory) {
                        Logger.argumentFailed("socketFactory instanceof SSLSocketFactory");
                        result = null;
                    } else {
                        // Changing the socket factory or the DNS clears cachedRoutes. The
                        // NetworkDns is created fresh on every run, so it is never the same object
                        // as builder.dns, and the routes are therefore cleared each time.
                        if (!socketFactory.equals(builder.socketFactory)) {
                            builder.cachedRoutes = null;
                        }
                        builder.socketFactory = socketFactory;
                        NetworkDns dns = new NetworkDns(network);
                        if (dns != builder.dns) {
                            builder.cachedRoutes = null;
                        }
                        builder.dns = dns;
                        // Both the socket factory and the DNS come from the VPN network, so the
                        // request is sent over that network.
                        HttpClient client = new HttpClient(builder);
                        try {
                            // Sends a HEAD request to the probe URL and treats only status 204 as
                            // success; a 200 or a redirect gives FALSE.
                            RequestBuilder requestBuilder = new RequestBuilder((byte) 4);
                            requestBuilder.setProbeUrl();
                            requestBuilder.method("HEAD", null);
                            HttpResponse response = new HttpCall(client, new HttpRequest(requestBuilder)).execute();
                            boolean noContent;
                            try {
                                noContent = response.code == 204;
                            } catch (Throwable failure) {
                                // If reading the status throws, the response is closed with that
                                // failure attached before the failure is rethrown to the outer
                                // catch.
                                FloatPairPacker.closeFinally(response, failure);
                                throw failure;
                            }
                            response.close();
                            result = Boolean.valueOf(noContent);
                        } catch (Throwable callError) {
                            // Any throwable from building or executing the call is wrapped here
                            // and then turned into FALSE below, so network errors never escape the
                            // probe.
                            result = new Failure2(callError);
                        }
                        if (result instanceof Failure2) {
                            result = Boolean.FALSE;
                        }
                    }
                }
                // The result is TRUE, FALSE, or null from the SSL factory case.
                return result;
            case 6:
                ResultUtils.throwOnFailure(obj);
                SyncCoordinator accountPreferences = (SyncCoordinator) this.receiver;
                SharedPreferences sharedPreferences = accountPreferences.prefs;
                String accountId = (String) this.argument;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                // A null account id removes the stored owner instead of writing a null value.
                if (accountId == null) {
                    editor.remove("owner_account_id");
                } else {
                    editor.putString("owner_account_id", accountId);
                }
                // commit writes synchronously; its boolean outcome is not checked.
                editor.commit();
                return Unit.INSTANCE;
            case 7:
                ResultUtils.throwOnFailure(obj);
                // The dispatcher from the caller's scope is used both to start the block and to
                // block while waiting for it.
                ContextElement element = ((CoroutineScope) this.receiver).getCoroutineContext().get(ContextKeys.DISPATCHER);
                Dispatcher dispatcher = (Dispatcher) element;
                DeferredResult deferred = FloatPairPacker.newDeferred();
                // UNDISPATCHED starts the argument block immediately on this thread, so a block
                // that finishes without suspending has already completed the deferred before the
                // loop below.
                CoroutineLauncher.start(EmptyContextElement.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, new CoroutineTask(deferred, (Function2<Object, Object, Object>) this.argument, null, (byte) 24));
                // While the deferred is incomplete, blockOn waits for it and its value is returned
                // directly; an interrupt only repeats the wait.
                while (deferred.state() instanceof Incomplete) {
                    try {
                        // Lets the compiler accept the InterruptedException handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        result = ObjectUtil.blockOn(dispatcher, new AwaitTask(deferred, null, (byte) 0));
                    } catch (InterruptedException interrupted) {
                        continue;
                    }
                    return result;
                }
                // Reached only when the deferred was already complete: a failure is rethrown with
                // its original cause, and otherwise the stored value is unboxed and returned.
                Object finalState = deferred.state();
                if (!(finalState instanceof Incomplete)) {
                    if (finalState instanceof ExceptionalCompletion) {
                        throw sneakyThrow(((ExceptionalCompletion) finalState).cause);
                    }
                    result = Incomplete.unboxState(finalState);
                } else {
                    Logger.stateFailed("This job has not completed yet");
                    result = null;
                }
                return result;
            default:
                ResultUtils.throwOnFailure(obj);
                Context context = (Context) this.receiver;
                Uri uri = (Uri) this.argument;
                context.getClass();
                try {
                    // A provider that yields no stream gives null.
                    InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                    if (openInputStream == null) {
                        result = null;
                    } else {
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Reads in 8 KiB chunks and checks the size cap before each chunk is
                            // copied.
                            byte[] chunk = new byte[8192];
                            while (true) {
                                int read = openInputStream.read(chunk);
                                if (read < 0) {
                                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                                    byteArray.getClass();
                                    Charset charset = Charsets.DEFAULT;
                                    result = new String(byteArray, charset);
                                    break;
                                } else if (byteArrayOutputStream.size() + read > 5242880) {
                                    // The cap is 5242880 bytes, which is 5 MiB. With 5242000 bytes
                                    // already buffered, a further read of 8192 bytes would pass
                                    // it, so the whole read gives null rather than truncated text.
                                    result = null;
                                    break;
                                } else {
                                    byteArrayOutputStream.write(chunk, 0, read);
                                }
                            }
                        } catch (Throwable readError) {
                            // On a read error the stream is closed with the error attached and the
                            // error is rethrown to the outer catch.
                            FloatPairPacker.closeFinally(openInputStream, readError);
                            throw readError;
                        }
                        openInputStream.close();
                    }
                } catch (Throwable openError) {
                    result = new Failure2(openError);
                }
                // Open and read errors end as null as well, so callers see only the decoded text
                // or null.
                return result instanceof Failure2 ? null : result;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of type erasure, so the original throwable is thrown
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler treats the branch as ending there.
        throw (T) thrown;
    }
}
