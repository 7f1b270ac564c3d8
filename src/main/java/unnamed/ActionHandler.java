/*
 * One dispatch function whose byte tag picks one of many small handlers, each acting on the
 * receiver captured by its constructor. Most handlers cast the input, update a view model's state
 * holder in a compare-and-set retry loop, and may then launch a coroutine in the receiver's scope.
 * Others do a blocking HTTPS read, encode text to UTF-8 bytes, switch application locales, or turn
 * a key event into a text commit or an editing command. Checked exceptions from any case reach the
 * caller unwrapped through sneakyThrow. The result is Unit for state updates, a String or byte
 * array for the read and encode cases, and a Boolean for key handling.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import android.os.Build;
import android.os.LocaleList;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.HttpsURLConnection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionHandler extends AdaptedFunction implements DispatchFunction {
    /**
     * Set once in the constructor; each value selects one case of dispatch and so also fixes which
     * type the inherited receiver is cast to there, and any tag outside 0 to 28 falls into the
     * key-event default case.
     */
    public final byte $tag;

    /**
     * The first six arguments go unchanged to AdaptedFunction, which keeps the receiver that the
     * cases below read.
     */
    public ActionHandler(
            int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.$tag = tag;
    }

    @Override
    public final Object dispatch(Object input) {
        try {
            // Only the key-event default case can clear this; every other case returns before
            // reading it.
            boolean handled = true;
            switch (this.$tag) {
                case 0: {
                    // Tag 0: true starts all tracked items, while false stops them and empties the
                    // tracked set.
                    boolean enabled = (Boolean) input;
                    SilentAuthPresenter presenter = (SilentAuthPresenter) this.receiver;
                    SlotSet items = presenter.trackedItems;
                    if (enabled) {
                        presenter.startAll();
                    } else {
                        // Jobs are launched only while a session exists, but the clear below runs
                        // either way, so tracked items are dropped even with no session.
                        if (presenter.session != null) {
                            Object[] elements = items.elements;
                            long[] metadata = items.metadata;
                            // The metadata array is walked in 8-byte groups, one control byte per
                            // slot; a length of 1 or less gives a negative index and skips the
                            // walk.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // groups without any occupied slot are skipped
                                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // Gives 8 for every group before the last and 7 for the
                                        // last, since ~(group - lastGroup) is negative only when
                                        // group equals lastGroup; with three metadata words, group
                                        // 0 scans 8 slots and group 1 scans 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A low control byte below 128 marks an occupied slot;
                                            // a set high bit marks a slot with no element.
                                            if ((0xffL & word) < 128L) {
                                                // Each group covers 8 elements, so group 1, slot 2
                                                // reads element 10.
                                                TrackedItem item = (TrackedItem) elements[(group << 3) + slot];
                                                BuildersKt.launch(presenter.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        new ItemJob(presenter, item, null, (byte) 0));
                                            }
                                            // Moves the next slot's control byte into the low 8
                                            // bits.
                                            word >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // The last item gets its own job, with job tag 1 instead of 0.
                            TrackedItem last = presenter.lastItem;
                            if (last != null) {
                                BuildersKt.launch(presenter.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new ItemJob(presenter, last, null, (byte) 1));
                            }
                        }
                        // Clearing comes after the launches, which were handed their items
                        // beforehand.
                        items.clear();
                        presenter.lastItem = null;
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    String text = (String) input;
                    FormViewModel viewModel = (FormViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    Object current;
                    // Tag 1: reads the current state, builds the new one from it and retries until
                    // no other writer changed it in between, so concurrent updates are never
                    // overwritten; the inner copy puts the text into the second field and the
                    // outer copy is applied on top of that result.
                    while (!state.compareAndSet(current = state.getValue(),
                            FormState.copy(FormState.copy((FormState) current, null, text, null, null, null, null, false, null, null, false, false,
                            null, 16381), null, null, null, null, null, null, false, null, null, false, false, null,
                            16255))) {}
                    return Unit.INSTANCE;
                }
                // Tags 2, 5 and 7 all go to setPrimaryText, tags 4 and 8 to setSecondaryText, and
                // tags 6 and 9 to setTertiaryText.
                case 2: {
                    String text = (String) input;
                    ((FormViewModel) this.receiver).setPrimaryText(text);
                    return Unit.INSTANCE;
                }
                case 3: {
                    String text = (String) input;
                    FormViewModel viewModel = (FormViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    Object current;
                    // Tag 3 follows the same retry pattern as tag 1, but its inner copy puts the
                    // text into the sixth field.
                    while (!state.compareAndSet(current = state.getValue(),
                            FormState.copy(FormState.copy((FormState) current, null, null, null, null, null, text, false, null, null, false, false,
                            null, 16351), null, null, null, null, null, null, false, null, null, false, false, null,
                            16255))) {}
                    return Unit.INSTANCE;
                }
                case 4: {
                    String text = (String) input;
                    ((FormViewModel) this.receiver).setSecondaryText(text);
                    return Unit.INSTANCE;
                }
                case 5: {
                    String text = (String) input;
                    ((FormViewModel) this.receiver).setPrimaryText(text);
                    return Unit.INSTANCE;
                }
                case 6: {
                    String text = (String) input;
                    ((FormViewModel) this.receiver).setTertiaryText(text);
                    return Unit.INSTANCE;
                }
                case 7: {
                    String text = (String) input;
                    ((FormViewModel) this.receiver).setPrimaryText(text);
                    return Unit.INSTANCE;
                }
                case 8: {
                    String text = (String) input;
                    ((FormViewModel) this.receiver).setSecondaryText(text);
                    return Unit.INSTANCE;
                }
                case 9: {
                    String text = (String) input;
                    ((FormViewModel) this.receiver).setTertiaryText(text);
                    return Unit.INSTANCE;
                }
                case 10: {
                    String optionId = (String) input;
                    SelectionViewModel viewModel = (SelectionViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    Object current;
                    SelectionState selectionState;
                    SelectionInfo selection;
                    // Tag 10: a continue inside a do-while jumps to its condition, so when no
                    // option matches, the compare-and-set still runs, writing a copy with the old
                    // selection; a null selection stays null, and a null or empty option list also
                    // keeps it as it is.
                    retry: do {
                        current = state.getValue();
                        selectionState = (SelectionState) current;
                        selection = selectionState.selection;
                        if (selection != null) {
                            List options = selection.options;
                            if (options != null && !options.isEmpty()) {
                                Iterator iterator = options.iterator();
                                SelectionOption option;
                                do {
                                    if (!iterator.hasNext()) {
                                        // no matching available option: keep the selection unchanged
                                        continue retry;
                                    }
                                    option = (SelectionOption) iterator.next();
                                } while (!option.id.equals(optionId) || !option.available);
                                selection = SelectionInfo.copy(selection, optionId, false, null, 119);
                            }
                        } else {
                            selection = null;
                        }
                    } while (!state.compareAndSet(current,
                            SelectionState.copy(selectionState, selection, null, null, false, null, false, false, null, 0, 1021)));
                    return Unit.INSTANCE;
                }
                case 11: {
                    String code = (String) input;
                    SelectionViewModel viewModel = (SelectionViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    SelectionState current = (SelectionState) state.getValue();
                    SelectionInfo selection = current.selection;
                    if (selection != null) {
                        String selectedCode = selection.code;
                        // Tag 11 submits only when a code is already selected, the state is
                        // enabled, nothing is loading, the selection is not yet submitted and no
                        // request is active; the capability and requester checks below must pass
                        // too, or the call does nothing.
                        if (selectedCode != null && current.enabled && !current.loading && !selection.submitted
                                && current.activeRequest == null) {
                            Capabilities capabilities = selection.details.capabilities;
                            if (capabilities != null && capabilities.supported) {
                                RequestClient client = viewModel.requester;
                                if (client != null) {
                                    // The request id is read before the launch and handed to the
                                    // job together with the selected code and the entered code.
                                    long requestId = viewModel.requestId;
                                    Object value;
                                    // Marks the selection as submitted before the job starts, so a
                                    // second call fails the submitted check above instead of
                                    // launching a duplicate.
                                    while (!state.compareAndSet(value = state.getValue(),
                                            SelectionState.copy((SelectionState) value, SelectionInfo.copy(selection, null, true, null, 79), null, null, false,
                                            null, false, false, null, 0, 1021))) {}
                                    BuildersKt.launch(CoreUtils.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            new SubmitJob(client, selectedCode, code, viewModel, requestId, null));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    String text = (String) input;
                    ProfileEditViewModel viewModel = (ProfileEditViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    Object current;
                    ProfileEditState editState;
                    // Tag 12: the dirty flag is true when either the text differs from initialText
                    // or the current digits differ from initialDigits, so typing back the initial
                    // value clears it.
                    do {
                        current = state.getValue();
                        editState = (ProfileEditState) current;
                    } while (!state.compareAndSet(current,
                            ProfileEditState.copy(editState, text, null, null, null,
                            !text.equals(viewModel.initialText) || !editState.digits.equals(viewModel.initialDigits), false, false, null,
                            null, null, 1941)));
                    return Unit.INSTANCE;
                }
                case 13: {
                    String raw = (String) input;
                    ProfileEditViewModel viewModel = (ProfileEditViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    Object current;
                    ProfileEditState editState;
                    String digits;
                    do {
                        current = state.getValue();
                        editState = (ProfileEditState) current;
                        StringBuilder builder = new StringBuilder();
                        int length = raw.length();
                        // Tag 13 keeps only digit characters, so "12-34 567" becomes "1234567"
                        // before StringUtils.take applies its limit of 5; the same dirty rule as
                        // tag 12 compares these digits.
                        for (int i = 0; i < length; i++) {
                            char c = raw.charAt(i);
                            if (Character.isDigit(c)) {
                                builder.append(c);
                            }
                        }
                        digits = StringUtils.take(5, builder.toString());
                    } while (!state.compareAndSet(current,
                            ProfileEditState.copy(editState, null, digits, null, null,
                            !editState.text.equals(viewModel.initialText) || !digits.equals(viewModel.initialDigits), false, false, null,
                            null, null, 1931)));
                    return Unit.INSTANCE;
                }
                case 14: {
                    boolean checked = (Boolean) input;
                    ProfileEditViewModel viewModel = (ProfileEditViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    Object current;
                    ProfileEditState updated;
                    // Tag 14 stores the checked flag first and launches the toggle job only after
                    // the compare-and-set succeeds, so the job starts with the new value already
                    // in state.
                    do {
                        current = state.getValue();
                        updated = ProfileEditState.copy((ProfileEditState) current, null, null, null, null, false, false, checked, null, null, null,
                                1919);
                    } while (!state.compareAndSet(current, updated));
                    BuildersKt.launch(CoreUtils.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleJob(viewModel, checked, null, (byte) 0));
                    return Unit.INSTANCE;
                }
                case 15: {
                    String text = (String) input;
                    ProfileEditViewModel viewModel = (ProfileEditViewModel) this.receiver;
                    StateHolder state = viewModel.state;
                    Object current;
                    // Tag 15 writes the text into the last copy parameter.
                    while (!state.compareAndSet(current = state.getValue(),
                            ProfileEditState.copy((ProfileEditState) current, null, null, null, null, false, false, false, null, null, text, 1023))) {}
                    return Unit.INSTANCE;
                }
                case 16: {
                    String url = (String) input;
                    Config instance = Config.INSTANCE;
                    // Tag 16: a URL that does not open an HTTPS connection fails the cast below
                    // with a ClassCastException.
                    URLConnection urlConnection = new URL(url).openConnection();
                    HttpsURLConnection connection = (HttpsURLConnection) urlConnection;
                    try {
                        // Connecting and reading are each limited to five seconds, and a timeout
                        // surfaces as an exception through sneakyThrow.
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        // Asks for a JSON body; the whole response is read into one String and
                        // returned as the result.
                        connection.setRequestProperty("accept", "application/dns-json");
                        InputStream inputStream = connection.getInputStream();
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                        BufferedReader reader = new BufferedReader(streamReader, 8192);
                        String body;
                        try {
                            body = TextStreamsKt.readText(reader);
                        } catch (Throwable readError) {
                            // Closes the reader, adding any close failure to the read error as
                            // suppressed, before the original error is rethrown.
                            CloseableKt.closeFinally(reader, readError);
                            throw readError;
                        }
                        reader.close();
                        return body;
                    } finally {
                        // Runs on success and on failure, releasing the connection after the body
                        // has been read.
                        connection.disconnect();
                    }
                }
                case 17: {
                    Commands commands = (Commands) this.receiver;
                    ReentrantLock lock = commands.lock;
                    lock.lock();
                    Iterable snapshot;
                    try {
                        // Copies the client values while the lock is held so that iteration below
                        // runs without the lock.
                        snapshot = CollectionsKt.toList((Iterable) commands.clients.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = snapshot.iterator();
                    if (iterator.hasNext()) {
                        ((Client) iterator.next()).getClass();
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    Throwable error = (Throwable) input;
                    ((RequestContext) this.receiver).report(error);
                    return Unit.INSTANCE;
                }
                case 19: {
                    String text = (String) input;
                    SettingsViewModel manager = (SettingsViewModel) this.receiver;
                    MutableStateFlow inputState = manager.state;
                    Object current;
                    // Tag 19 replaces the whole state with a new PromoForm holding the text,
                    // discarding whatever value was read.
                    do {
                        current = inputState.getValue();
                    } while (!inputState.compareAndSet(current, new PromoForm(14, text)));
                    return Unit.INSTANCE;
                }
                case 20: {
                    String password = (String) input;
                    SettingsViewModel manager = (SettingsViewModel) this.receiver;
                    MutableStateFlow dialog = manager.dialogState;
                    // Tag 20 does nothing while the dialog is visible.
                    if (!((DialogState) dialog.getValue()).visible) {
                        // An empty password sets an EMPTY validation error, keeps the visible flag
                        // and launches no work.
                        if (password.length() == 0) {
                            Object current;
                            AuthError validation;
                            boolean visible;
                            do {
                                current = dialog.getValue();
                                DialogState dialogState = (DialogState) current;
                                validation = new AuthError(AuthErrorKind.EMPTY, null, null);
                                visible = dialogState.visible;
                            } while (!dialog.compareAndSet(current, new DialogState(visible, validation)));
                        } else {
                            Object current;
                            // A non-empty password resets the dialog state and only then launches
                            // the job with tag 5, which receives the password.
                            do {
                                current = dialog.getValue();
                            } while (!dialog.compareAndSet(current, new DialogState(null, 2)));
                            BuildersKt.launch(CoreUtils.scopeOf(manager), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new ResumableAction(manager, password, null, (byte) 5));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    CharSequence text = (CharSequence) input;
                    CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
                    CodingErrorAction action = CodingErrorAction.REPLACE;
                    // REPLACE substitutes malformed or unmappable input, such as a lone surrogate,
                    // instead of throwing.
                    ByteBuffer buffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
                            .encode(CharBuffer.wrap(text));
                    // The encoded buffer can be larger than its content, so only the remaining
                    // bytes are copied into an array of exact size.
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    // wipe the encoder's backing array so the encoded text does not stay in memory
                    if (buffer.hasArray() && !buffer.isReadOnly()) {
                        byte[] backing = buffer.array();
                        Arrays.fill(backing, 0, backing.length, (byte) 0);
                    }
                    return bytes;
                }
                case 22: {
                    ConnectRequest request = (ConnectRequest) input;
                    HotspotSession session = (HotspotSession) this.receiver;
                    // Tag 22 starts the connect work in the session's scope and returns at once;
                    // tags 23 and 25 likewise only start work.
                    BuildersKt.launch(CoreUtils.scopeOf(session), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new BackgroundActionCoroutine(session, request, null, (byte) 1));
                    return Unit.INSTANCE;
                }
                case 23: {
                    SettingsUpdate command = (SettingsUpdate) input;
                    SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
                    BuildersKt.launch(CoreUtils.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ResumableAction(viewModel, command, null, (byte) 11));
                    return Unit.INSTANCE;
                }
                case 24: {
                    LocalizationManager locale = (LocalizationManager) input;
                    SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
                    LocaleStore store = viewModel.localeStore;
                    String languageTag = locale.languageTag;
                    AppLocaleList locales;
                    // A null language tag, or one that fromTags turns into null, falls back to the
                    // empty locale list.
                    if (languageTag == null || (locales = AppLocaleList.fromTags(languageTag)) == null) {
                        locales = AppLocaleList.EMPTY;
                    }
                    SerialTask serialTask = AppLocaleDelegate.serialTask;
                    // From API 33 the locales go to the platform locale manager as language tags;
                    // a null manager skips this step.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Object localeManager = AppLocaleDelegate.localeManager();
                        if (localeManager != null) {
                            LocaleApi.setApplicationLocales(localeManager,
                                    LocaleList.forLanguageTags(locales.impl.locales.toLanguageTags()));
                        }
                    } else if (!locales.equals(AppLocaleDelegate.requestedLocales)) {
                        // Below API 33, the requested list is changed and applied only when it
                        // differs, under localesLock so concurrent callers do not interleave the
                        // write and the apply.
                        synchronized (AppLocaleDelegate.localesLock) {
                            AppLocaleDelegate.requestedLocales = locales;
                            AppLocaleDelegate.applyLocales();
                        }
                    }
                    // The store's state is updated after the locale switch, whichever path was
                    // taken.
                    StateHolder state = (StateHolder) store.stateLazy.getValue();
                    state.updateState(null, locale);
                    return Unit.INSTANCE;
                }
                case 25: {
                    String text = (String) input;
                    DebugTools tools = (DebugTools) this.receiver;
                    EventSuspendLambda action = new EventSuspendLambda(tools, text, null, (byte) 4);
                    tools.emit(new TypedDispatcher((byte) 13), action);
                    return Unit.INSTANCE;
                }
                case 26: {
                    ProbeRequest request = (ProbeRequest) input;
                    return ((VpnEngine) this.receiver).probe(request);
                }
                case 27: {
                    long millis = ((Timeout) input).millis;
                    ProbeNode node = (ProbeNode) this.receiver;
                    // Tag 27 does nothing unless findNearest returns a node for NodeKey; the
                    // timeout in milliseconds goes to both the callback and the coroutine.
                    KeyedNode keyed = (KeyedNode) SharedUtils.findNearest(node, NodeKey.INSTANCE);
                    if (keyed != null) {
                        ProbeCallback callback = new ProbeCallback(node, millis);
                        BuildersKt.launch(node.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new ValueStateCoroutine(node, millis, keyed, callback, null));
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    DispatchFunction function = (DispatchFunction) input;
                    ((DispatchSystem) this.receiver).registry.add(function);
                    return Unit.INSTANCE;
                }
                default: {
                    KeyEvent event = ((KeyInput) input).event;
                    KeyEventHandler handler = (KeyEventHandler) this.receiver;
                    EditState editState = handler.editState;
                    boolean editable = handler.editable;
                    CommitText commit;
                    // Only key-down events count; a key without a character reports 0, which
                    // isISOControl treats as a control character, so it takes the command path
                    // below.
                    if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                        DeadKeyState deadKeys = handler.deadKeyState;
                        int unicodeChar = event.getUnicodeChar();
                        Integer codePoint;
                        // The high bit of getUnicodeChar marks a combining accent, and the
                        // remaining bits hold the accent itself.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // dead key: remember the accent and wait for the next key
                            deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pending = deadKeys.pendingDeadChar;
                            if (pending != null) {
                                deadKeys.pendingDeadChar = null;
                                // An accent stored by the previous key is consumed here, so it
                                // applies to exactly one following key.
                                int combined = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                                Integer combinedChar = combined;
                                if (combined == 0) {
                                    combinedChar = null;
                                }
                                // getDeadChar returns 0 when the accent does not combine with this
                                // character, and then the plain character is committed and the
                                // accent dropped; an acute accent followed by e commits é.
                                codePoint = combinedChar != null ? combinedChar.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int value = codePoint;
                            String text = new StringBuilder().appendCodePoint(value).toString();
                            commit = new CommitText(1, text);
                        } else {
                            commit = null;
                        }
                    } else {
                        commit = null;
                    }
                    if (commit != null) {
                        // A printable character on a field that cannot be edited is reported as
                        // not handled.
                        if (editable) {
                            handler.applyCommands(CollectionsKt.listOf(commit));
                            editState.pending = null;
                        } else {
                            handled = false;
                        }
                    } else if (SharedUtils.keyEventType(event) == 2) {
                        // Non-character key events of type 2 are mapped to an editing command; an
                        // unmapped event, or a text-editing command on a field that cannot be
                        // edited, is not handled.
                        KeyCommand command = KeyMappings.DEFAULT.map(event);
                        if (command != null && (!command.editsText || editable)) {
                            MutableFlag consumed = new MutableFlag();
                            consumed.value = true;
                            // The flag starts true, and the action may clear it to report the key
                            // as not consumed.
                            DelayedEvent action = new DelayedEvent(command, handler, consumed, (byte) 20);
                            TextValue currentValue;
                            EditBuffer buffer = new EditBuffer(currentValue = handler.currentValue, handler.offsetMapping,
                                    handler.textState.snapshot(), editState);
                            action.dispatch(buffer);
                            // The value-change callback fires only when the command changed the
                            // selection or the text.
                            if (!TextRanges.equal(buffer.selection, currentValue.selection)
                                    || !CoreUtils.areEqual(buffer.text, currentValue.text)) {
                                handler.onValueChange.dispatch(TextValue.copy(currentValue, buffer.text, buffer.selection, 4));
                            }
                            handler.changeTracker.changed = true;
                            handled = consumed.value;
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable from any case, checked or not, passes to the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
