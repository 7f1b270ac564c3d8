/*
 * Runs one of many actions chosen by the mode byte fixed at construction, acting on the receiver
 * handed to the superclass. invoke casts that receiver to the type its case expects. Most cases
 * then read a state snapshot from a MutableStateFlow, check it, and either record an error kind or
 * launch a coroutine task. Others update state through compareAndSet retry loops, tear down a
 * service connection, or return a computed value. Any throwable raised inside invoke leaves
 * through rethrow unchanged.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Instances are zero-argument callbacks whose whole behaviour comes from mode and the receiver;
 * the other constructor arguments only go to AdaptedFunction.
 */
public final class SwitchedActionTask extends AdaptedFunction implements ZeroArgFunction {
    /**
     * Picks the branch of invoke. A mode with no case of its own, including any negative byte,
     * falls to the default branch. The receiver must match the type that branch casts to, or
     * invoke throws ClassCastException.
     */
    public final byte mode;

    /**
     * The first six arguments go unchanged to AdaptedFunction, which supplies the receiver that
     * invoke casts; b becomes mode.
     */
    public SwitchedActionTask(int n, Object receiver, Class cls, String str, String str2, int i, byte b) {
        super(n, receiver, cls, str, str2, i);
        this.mode = b;
    }

    /**
     * Every case returns Unit.INSTANCE except 0, 11, 16, 18 and 23, which return a value, and the
     * check failures in 10 and 17, which return null.
     */
    @Override
    public final Object invoke() {
        AuthSubmitTask authSubmitTask;
        try {
            switch (this.mode) {
                case 0:
                    // The API checks gate the calls: prepare runs only on level 30 and up, and the
                    // content capture session is looked up only on 29 and up, where
                    // ContentCaptureSession exists. On an older device, or when no session is
                    // found, the result is null.
                    View view = (View) this.receiver;
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 30) {
                        ViewUtils.prepare(view);
                    }
                    if (i >= 29) {
                        ContentCaptureSession session = ContentCaptureHelper.getSession(view);
                        if (session != null) {
                            return new AbstractSeekBarHelper((byte) 16, session, view, false);
                        }
                    }
                    return null;
                case 1:
                    ((Runnable) this.receiver).run();
                    return Unit.INSTANCE;
                case 2:
                    AuthViewModel authViewModel = (AuthViewModel) this.receiver;
                    // Each auth case reads one snapshot of state and validates it before
                    // launching, so a failed check only records an error kind and starts no task.
                    AuthUiState authUiState = (AuthUiState) authViewModel.state.getValue();
                    // The identifier must contain non-whitespace, but the password only needs a
                    // nonzero length. An identifier of "  " gives EMPTY; a password of " " passes.
                    if (StringUtils.isBlank(authUiState.identifier) || authUiState.password.length() == 0) {
                        authViewModel.setError(AuthErrorKind.EMPTY);
                    } else {
                        // The trailing byte selects the AuthSubmitTask variant: 0 here, 1 for the
                        // recovery case, 2 for the registration case, 3 for the email case.
                        authSubmitTask = new AuthSubmitTask(authViewModel, authUiState, null, (byte) 0);
                        authViewModel.launch(new DispatcherHolder((byte) 5), authSubmitTask);
                    }
                    return Unit.INSTANCE;
                case 3:
                    AuthViewModel authViewModel2 = (AuthViewModel) this.receiver;
                    AuthUiState authUiState2 = (AuthUiState) authViewModel2.state.getValue();
                    // Only the recovery email is checked; a blank value sets EMPTY and launches
                    // nothing.
                    if (StringUtils.isBlank(authUiState2.recoveryEmail)) {
                        authViewModel2.setError(AuthErrorKind.EMPTY);
                    } else {
                        authSubmitTask = new AuthSubmitTask(authViewModel2, authUiState2, null, (byte) 1);
                        authViewModel2.launch(new DispatcherHolder((byte) 5), authSubmitTask);
                    }
                    return Unit.INSTANCE;
                case 4:
                    AuthViewModel authViewModel3 = (AuthViewModel) this.receiver;
                    AuthUiState authUiState3 = (AuthUiState) authViewModel3.state.getValue();
                    // Email is checked before password length, so input failing both reports
                    // INVALID_EMAIL. The password must be at least 8 characters: "abc1234" (7)
                    // gives SHORT_PASSWORD, "abc12345" (8) launches.
                    if (!AuthViewModel.isValidEmail(authUiState3.email)) {
                        authViewModel3.setError(AuthErrorKind.INVALID_EMAIL);
                    } else if (authUiState3.password.length() < 8) {
                        authViewModel3.setError(AuthErrorKind.SHORT_PASSWORD);
                    } else {
                        authSubmitTask = new AuthSubmitTask(authViewModel3, authUiState3, null, (byte) 2);
                        authViewModel3.launch(new DispatcherHolder((byte) 5), authSubmitTask);
                    }
                    return Unit.INSTANCE;
                case 5:
                    AuthViewModel authViewModel4 = (AuthViewModel) this.receiver;
                    AuthUiState state = (AuthUiState) authViewModel4.state.getValue();
                    AuthState authStep = state.step;
                    // Nothing happens, and no error is set, unless the current step is a CodeStep.
                    CodeStep codeStep = authStep instanceof CodeStep ? (CodeStep) authStep : null;
                    if (codeStep != null) {
                        // The code must be exactly 6 characters and is checked before the
                        // password. Code "12345" gives INVALID_CODE even when the password is also
                        // short.
                        if (state.code.length() == 6) {
                            if (state.password.length() < 8) {
                                authViewModel4.setError(AuthErrorKind.SHORT_PASSWORD);
                            } else {
                                // The CodeStep taken from the snapshot is passed both to the
                                // StepWrapper and to the task, so the task works on the step seen
                                // at validation time.
                                authViewModel4.launch(new StepWrapper(codeStep, (byte) 11), new CodeVerifyTask(authViewModel4, codeStep, state, null, (byte) 1));
                            }
                        } else {
                            authViewModel4.setError(AuthErrorKind.INVALID_CODE);
                        }
                    }
                    return Unit.INSTANCE;
                case 6:
                    AuthViewModel authViewModel5 = (AuthViewModel) this.receiver;
                    AuthUiState authUiState4 = (AuthUiState) authViewModel5.state.getValue();
                    if (!AuthViewModel.isValidEmail(authUiState4.email)) {
                        authViewModel5.setError(AuthErrorKind.INVALID_EMAIL);
                    } else {
                        // Unlike the other submit cases, the launch context wraps the validated
                        // state snapshot in a StepWrapper instead of using a DispatcherHolder.
                        authViewModel5.launch(new StepWrapper(authUiState4, (byte) 12), new AuthSubmitTask(authViewModel5, authUiState4, null, (byte) 3));
                    }
                    return Unit.INSTANCE;
                case 7:
                    AuthViewModel authViewModel6 = (AuthViewModel) this.receiver;
                    MutableStateFlow mutableStateFlow = authViewModel6.state;
                    AuthState authStep2 = ((AuthUiState) mutableStateFlow.getValue()).step;
                    // Like case 5, this does nothing unless the step is VerifyEmail. The code must
                    // then be exactly 6 characters before PasswordTask variant 1 starts.
                    VerifyEmail verifyEmail = authStep2 instanceof VerifyEmail ? (VerifyEmail) authStep2 : null;
                    if (verifyEmail != null) {
                        if (((AuthUiState) mutableStateFlow.getValue()).code.length() != 6) {
                            authViewModel6.setError(AuthErrorKind.INVALID_CODE);
                        } else {
                            PasswordTask passwordTask = new PasswordTask(authViewModel6, verifyEmail, null, (byte) 1);
                            authViewModel6.launch(new DispatcherHolder((byte) 5), passwordTask);
                        }
                    }
                    return Unit.INSTANCE;
                case 8:
                    AuthViewModel authViewModel7 = (AuthViewModel) this.receiver;
                    AuthState authStep3 = ((AuthUiState) authViewModel7.state.getValue()).step;
                    VerifyEmail verifyEmail2 = authStep3 instanceof VerifyEmail ? (VerifyEmail) authStep3 : null;
                    // No input is validated here; with a VerifyEmail step, PasswordTask variant 0
                    // is launched under DispatcherHolder 6 instead of 5.
                    if (verifyEmail2 != null) {
                        authViewModel7.launch(new DispatcherHolder((byte) 6), new PasswordTask(authViewModel7, verifyEmail2, null, (byte) 0));
                    }
                    return Unit.INSTANCE;
                case 9:
                    PaymentMonitor paymentMonitor = (PaymentMonitor) this.receiver;
                    // getClass() on a null receiver throws NullPointerException, so a null
                    // receiver fails here, before any coroutine is launched.
                    paymentMonitor.getClass();
                    CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(paymentMonitor), null, null, new ScreenLoadTask(paymentMonitor, null, (byte) 3), 3);
                    return Unit.INSTANCE;
                case 10:
                    PhoneInputViewModel phoneInputViewModel = (PhoneInputViewModel) this.receiver;
                    NoneValue none = NoneValue.INSTANCE;
                    MutableStateFlow mutableStateFlow2 = phoneInputViewModel.state;
                    ConnectionSettings connectionSettings = (ConnectionSettings) mutableStateFlow2.getValue();
                    String dnsText = connectionSettings.dnsText;
                    Iterable split = StringUtils.split(dnsText, new char[]{',', ' ', '\n', ';', '\t'});
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                    Iterator it = split.iterator();
                    while (it.hasNext()) {
                        CharSequence trim = StringUtils.trim((String) it.next());
                        arrayList.add(trim.toString());
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (((String) next).length() > 0) {
                            arrayList2.add(next);
                        }
                    }
                    // If no non-empty entry remains, the search below finds nothing and the size
                    // is 0, so blank DNS text yields a DnsListValid with an empty list.
                    List unmodifiable = CollectionOps.toUnmodifiable(arrayList2);
                    Iterator it3 = unmodifiable.iterator();
                    // Find the first entry that matches neither pattern.
                    Object found;
                    while (true) {
                        if (!it3.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it3.next();
                        String str = (String) found;
                        Logger logger = DnsAddressPatterns.logger;
                        str.getClass();
                        // Each entry is tested against both patterns; it only has to match one of
                        // them to be accepted.
                        String obj = StringUtils.trim(str).toString();
                        if (!DnsAddressPatterns.ipv4.matches(obj) && !DnsAddressPatterns.ipv6.matches(obj)) {
                            break;
                        }
                    }
                    String str2 = (String) found;
                    Object dnsCheck;
                    // An invalid entry wins over length: six entries with one bad one report that
                    // entry. With every entry accepted, up to 4 entries give DnsListValid; 5 or
                    // more give the none marker.
                    if (str2 != null) {
                        dnsCheck = new DnsEntryInvalid(str2);
                    } else if (unmodifiable.size() <= 4) {
                        dnsCheck = new DnsListValid(unmodifiable);
                    } else {
                        dnsCheck = none;
                    }
                    String mtuText = connectionSettings.mtuText;
                    Object mtuCheck = MtuInvalid.INSTANCE;
                    // Trimming comes first, so " 1500 " is accepted as 1500, while "1279", "1501"
                    // and "abc" all stay MtuInvalid.
                    String obj2 = StringUtils.trim(mtuText).toString();
                    // A blank MTU counts as valid with a null value. A number from 1280 to
                    // 1500 is valid. Anything else, including non-numbers, stays MtuInvalid.
                    if (obj2.length() == 0) {
                        mtuCheck = new MtuValid(null);
                    } else {
                        Integer parseOrNull = StringsKt.toIntOrNull(obj2);
                        if (parseOrNull != null) {
                            int intValue = parseOrNull.intValue();
                            if (1280 <= intValue && intValue < 1501) {
                                mtuCheck = new MtuValid(parseOrNull);
                            }
                        }
                    }
                    DnsSetting dnsSetting;
                    // None is checked before DnsListValid; any other result type fails the check
                    // and makes invoke return null.
                    if (dnsCheck instanceof DnsEntryInvalid) {
                        // dnsSetting carries the DNS error into state: the offending entry, the
                        // too-long marker, or null when the list is valid.
                        dnsSetting = new InvalidDns(((DnsEntryInvalid) dnsCheck).entry);
                    } else if (dnsCheck.equals(none)) {
                        dnsSetting = DnsListTooLong.INSTANCE;
                    } else if (dnsCheck instanceof DnsListValid) {
                        dnsSetting = null;
                    } else {
                        Check2.fail();
                        return null;
                    }
                    NameStatus nameStatus;
                    // nameStatus holds the MTU error marker, and null clears it when the MTU is
                    // valid.
                    if (mtuCheck instanceof MtuInvalid) {
                        nameStatus = NameStatus.INSTANCE;
                    } else {
                        nameStatus = null;
                    }
                    // The work is launched only when both inputs are usable. Otherwise the state
                    // is updated in place with the DNS and MTU results.
                    if ((dnsCheck instanceof DnsListValid) && (mtuCheck instanceof MtuValid)) {
                        // The task receives the checked DNS list and MTU rather than the raw text,
                        // so it does not parse the fields again.
                        CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(phoneInputViewModel), null, null, new CoroutineTask(phoneInputViewModel, (DnsListValid) dnsCheck, (MtuValid) mtuCheck, null, (byte) 13), 3);
                    } else {
                        while (true) {
                            // The copy is built from the latest value on each attempt and written
                            // only if nothing changed it in between; otherwise the loop retries,
                            // so concurrent edits to other fields survive.
                            Object value = mutableStateFlow2.getValue();
                            ConnectionSettings connectionSettings2 = (ConnectionSettings) value;
                            if (mutableStateFlow2.compareAndSet(value, ConnectionSettings.copy(connectionSettings2, null, null, dnsSetting, nameStatus, false, false, false, null, null, null, 2023))) {
                                break;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 11:
                    // The result of await is returned as is, so this case can return any value,
                    // including null.
                    return ((DeferredValue) this.receiver).await();
                case 12:
                    DiagnosticsViewModel diagnosticsViewModel = (DiagnosticsViewModel) this.receiver;
                    // Cases 12, 13 and 14 differ only in the task launched in the view model's
                    // scope; each getClass() call rejects a null receiver before the launch.
                    diagnosticsViewModel.getClass();
                    CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(diagnosticsViewModel), null, null, new SyncTask(diagnosticsViewModel, null, (byte) 0), 3);
                    return Unit.INSTANCE;
                case 13:
                    DiagnosticsViewModel diagnosticsViewModel2 = (DiagnosticsViewModel) this.receiver;
                    diagnosticsViewModel2.getClass();
                    CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(diagnosticsViewModel2), null, null, new SuspendLambdaImpl(diagnosticsViewModel2, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                case 14:
                    DiagnosticsViewModel diagnosticsViewModel3 = (DiagnosticsViewModel) this.receiver;
                    diagnosticsViewModel3.getClass();
                    CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(diagnosticsViewModel3), null, null, new UpdateTask(diagnosticsViewModel3, null, (byte) 0), 3);
                    return Unit.INSTANCE;
                case 15:
                    // Inactive is the reset value used for every focus node that is not given
                    // another state below.
                    NodeSelection nodeSelection = NodeSelection.Inactive;
                    TraversalRequest traversalRequest = (TraversalRequest) this.receiver;
                    NodeSet nodeSet = traversalRequest.targetNodes;
                    NodeSet nodeSet2 = traversalRequest.focusNodes;
                    at0 nodeChain = traversalRequest.nodeChain;
                    Node node = nodeChain.f();
                    // When nodeChain.f() gives null, each node in focusNodes is reset and the
                    // ancestor walk is skipped.
                    if (node == null) {
                        // Walk the set's control bytes and reset every occupied slot.
                        Object[] objArr = nodeSet2.elements;
                        long[] jArr = nodeSet2.metadata;
                        // Metadata words are scanned in groups of 8 slots. Every group before the
                        // last gets 8 slots; the last gets 7. With 3 metadata words, length is 1:
                        // group 0 scans slots 0 to 7, and group 1 scans slots 8 to 14 and then
                        // stops.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i2 = 0;
                            while (true) {
                                long j = jArr[i2];
                                // A group whose word fails this mask test is skipped whole,
                                // without scanning its slots.
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        // A low byte below 128 marks an occupied slot; slot i4 of
                                        // group i2 holds element (i2 << 3) + i4. Group 1, slot 2
                                        // is element 10.
                                        if ((j & 255) < 128) {
                                            ((FocusNode) objArr[(i2 << 3) + i4]).setFocusState(nodeSelection);
                                        }
                                        j >>= 8;
                                    }
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i2 == length) {
                                    break;
                                }
                                i2++;
                            }
                        }
                    } else if (node.attached) {
                        if (nodeSet.contains(node)) {
                            node.invalidate();
                        }
                        NodeSelection selection = node.getSelection();
                        if (!node.key.attached) {
                            Check.fail("visitAncestors called on an unattached node");
                        }
                        NodeKey nodeKey = node.key;
                        // The walk climbs from the node's parent upward. Only ancestors whose
                        // coordinator child mask shares bits with 5120 have their key chain
                        // scanned, starting at node.key for the first ancestor and at the
                        // coordinator's e for later ones.
                        NodeParent nodeParent = NodesExtensions.requireParent(node);
                        int i5 = 0;
                        while (nodeParent != null) {
                            if ((nodeParent.coordinator.f.childMask & 5120) != 0) {
                                while (nodeKey != null) {
                                    int i6 = nodeKey.kind;
                                    if ((i6 & 5120) != 0) {
                                        if ((i6 & 1024) != 0) {
                                            // i5 counts the keys seen so far whose kind has bit
                                            // 1024 set. A focus node reached while the count is 0
                                            // or 1 takes the node's own selection; later ones
                                            // become ActiveParent.
                                            i5++;
                                        }
                                        if (nodeKey instanceof FocusNode) {
                                            NodeSet nodeSet3 = nodeSet2;
                                            if (nodeSet3.contains(nodeKey)) {
                                                if (i5 <= 1) {
                                                    ((FocusNode) nodeKey).setFocusState(selection);
                                                } else {
                                                    ((FocusNode) nodeKey).setFocusState(NodeSelection.ActiveParent);
                                                }
                                                // Removing each updated node from focusNodes keeps
                                                // the final sweep below from resetting it to
                                                // Inactive.
                                                nodeSet3.remove(nodeKey);
                                            }
                                        }
                                    }
                                    nodeKey = nodeKey.next;
                                }
                            }
                            nodeParent = nodeParent.getParent();
                            if (nodeParent != null) {
                                zw1 nodeCoordinator = nodeParent.coordinator;
                                nodeKey = nodeCoordinator != null ? nodeCoordinator.e : null;
                            } else {
                                nodeKey = null;
                            }
                        }
                        // Reset the remaining nodes that were not reached from the active node.
                        Object[] objArr2 = nodeSet2.elements;
                        long[] jArr2 = nodeSet2.metadata;
                        int length2 = jArr2.length - 2;
                        if (length2 >= 0) {
                            int i7 = 0;
                            while (true) {
                                long j2 = jArr2[i7];
                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i8 = 8 - ((~(i7 - length2)) >>> 31);
                                    for (int i9 = 0; i9 < i8; i9++) {
                                        if ((j2 & 255) < 128) {
                                            ((FocusNode) objArr2[(i7 << 3) + i9]).setFocusState(nodeSelection);
                                        }
                                        j2 >>= 8;
                                    }
                                    if (i8 != 8) {
                                        break;
                                    }
                                }
                                if (i7 == length2) {
                                    break;
                                }
                                i7++;
                            }
                        }
                    }
                    // nodeChain.c() runs when f() gives null or when c_2's selection is Inactive;
                    // otherwise it is skipped.
                    if (nodeChain.f() == null || nodeChain.c_2.getSelection() == nodeSelection) {
                        nodeChain.c();
                    }
                    // Both sets are emptied and active is cleared on every path through this case,
                    // so a later request starts with empty sets.
                    nodeSet.clear();
                    nodeSet2.clear();
                    traversalRequest.active = false;
                    return Unit.INSTANCE;
                case 16:
                    return Node.fromOwner(((NodeOwner) this.receiver).node);
                case 17:
                    ConnectViewModel connectViewModel = (ConnectViewModel) this.receiver;
                    ConnectionState connectionState = ((VpnUiState) connectViewModel.stateSource.stateFlow.getValue()).connectionState;
                    // Ready and Loaded states reset the connection; Loading and Connected launch
                    // DeviceSyncTask; Idle does nothing. Any other state goes to Check2.fail, and
                    // invoke returns null.
                    if (!(connectionState instanceof ReadyState) && !(connectionState instanceof LoadedState)) {
                        if ((connectionState instanceof LoadingState) || (connectionState instanceof ConnectedState)) {
                            CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(connectViewModel), null, null, new DeviceSyncTask(connectViewModel, null, (byte) 0), 3);
                        } else {
                            if (!(connectionState instanceof IdleState)) {
                                Check2.fail();
                                return null;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    connectViewModel.resetConnection();
                    return Unit.INSTANCE;
                case 18:
                    ItemValue itemValue = ((AccountSessionManager) this.receiver).cachedAccount;
                    // With no cached account the result is null instead of Unit.
                    return itemValue != null ? itemValue.value : null;
                case 19:
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                    MutableStateFlow mutableStateFlow3 = settingsViewModel.state;
                    PromoForm promoForm = (PromoForm) mutableStateFlow3.getValue();
                    // While busy is set the call does nothing, so repeated calls during a running
                    // request start no second task.
                    if (!promoForm.busy) {
                        if (StringUtils.isBlank(promoForm.code)) {
                            while (true) {
                                Object value2 = mutableStateFlow3.getValue();
                                PromoForm promoForm2 = (PromoForm) value2;
                                // A blank code stores an EMPTY AuthError through the same
                                // compareAndSet retry loop used elsewhere, and no task is
                                // launched.
                                if (mutableStateFlow3.compareAndSet(value2, PromoForm.copy(promoForm2, false, new AuthError(AuthErrorKind.EMPTY, null, null), 11))) {
                                    break;
                                }
                            }
                        } else {
                            while (true) {
                                Object value3 = mutableStateFlow3.getValue();
                                PromoForm promoForm3 = (PromoForm) value3;
                                // The state is updated before the launch, passing true and a null
                                // error. The task receives promoForm, the snapshot read before
                                // this update.
                                if (mutableStateFlow3.compareAndSet(value3, PromoForm.copy(promoForm3, true, null, 1))) {
                                    break;
                                }
                            }
                            CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(settingsViewModel), null, null, new SettingsSyncTask(settingsViewModel, promoForm, null, (byte) 5), 3);
                        }
                    }
                    return Unit.INSTANCE;
                case 20:
                    SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.receiver;
                    settingsViewModel2.getClass();
                    CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(settingsViewModel2), null, null, new SettingsRefreshTask(settingsViewModel2, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                case 21:
                    MutableStateFlow mutableStateFlow4 = ((SettingsViewModel) this.receiver).dialogState;
                    // A new DialogState is stored only when the current one is not shown, so
                    // calling again while it is shown changes nothing.
                    if (!((DialogState) mutableStateFlow4.getValue()).shown) {
                        mutableStateFlow4.setValue(new DialogState(null, 3));
                    }
                    return Unit.INSTANCE;
                case 22:
                    ServiceController serviceController = (ServiceController) this.receiver;
                    kotlinx.coroutines.CoroutineScope serviceScope = serviceController.scope;
                    // Teardown order: the scope is cancelled, the connection is stopped, and the
                    // channel is closed before the database, which is closed only if present.
                    if (serviceScope != null) {
                        NodesExtensions.cancel(serviceScope, null);
                        serviceController.stopConnection();
                        ConnectionManager connectionManager = serviceController.connectionManager;
                        if (connectionManager != null) {
                            ((ConnectionChannel) connectionManager.channel).close();
                            Closeable supportDatabase = (SupportDatabase) connectionManager.database;
                            if (supportDatabase != null) {
                                supportDatabase.close();
                            }
                            return Unit.INSTANCE;
                        }
                        // A null connectionManager or scope goes to fail with the field's name.
                        // The throw null after it makes sure the case cannot fall through even if
                        // fail returns.
                        CoroutineScopeExtensions.fail("connectionManager");
                        throw null;
                    }
                    CoroutineScopeExtensions.fail("coroutineScope");
                    throw null;
                case 23:
                    ((IdProvider) ((IdSource) this.receiver)).getClass();
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    return uuid;
                case 24:
                    SessionViewModel sessionViewModel = (SessionViewModel) this.receiver;
                    sessionViewModel.getClass();
                    SessionResetTask sessionResetTask = new SessionResetTask(sessionViewModel, null, (byte) 1);
                    // The state is set to false before the reset job is launched, so observers see
                    // false before any of the job's work starts.
                    MutableStateFlow mutableStateFlow5 = sessionViewModel.state;
                    Boolean bool = Boolean.FALSE;
                    mutableStateFlow5.getClass();
                    mutableStateFlow5.setValue(bool);
                    CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(sessionViewModel), null, null, new ResetJob(sessionResetTask, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                default:
                    // The default branch repeats case 24 with SessionResetTask variant 0 instead
                    // of 1; it also handles every mode value above 24.
                    SessionViewModel sessionViewModel2 = (SessionViewModel) this.receiver;
                    sessionViewModel2.getClass();
                    SessionResetTask sessionResetTask2 = new SessionResetTask(sessionViewModel2, null, (byte) 0);
                    MutableStateFlow mutableStateFlow6 = sessionViewModel2.state;
                    Boolean bool2 = Boolean.FALSE;
                    mutableStateFlow6.getClass();
                    mutableStateFlow6.setValue(bool2);
                    CoroutineLauncher.launch(CoroutineScopeExtensions.coroutineScope(sessionViewModel2), null, null, new ResetJob(sessionResetTask2, null, (byte) 1), 3);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any exception from a case, checked or not, goes through rethrow unwrapped. Writing
            // throw in front of the call lets the compiler treat this branch as ending here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast does nothing at runtime and the original object is
        // thrown as it is.
        throw (T) thrown;
    }
}
