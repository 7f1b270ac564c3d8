/*
 * Packs many unrelated roles into one class: a [kind] byte picks the role and the three untyped
 * slots hold that role's state, for example an encrypted pending-topup file, a styled-attribute
 * reader, a startup initializer registry, an emoji sequence matcher, a per-thread value, a locale
 * cache, a QR segment list with version fitting, and a preferred-server connector. Each
 * constructor fills the slots for one kind. Each method casts the slots to the types its role
 * expects, so it only works on a holder built by the matching constructor; on any other holder a
 * cast fails. The companion object adds a lazily created singleton for initializer discovery and
 * static text-editing helpers that delete atomic spans as a whole.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.util.AtomicFile
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import com.belnenex.vpn.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlin.text.Charsets
import kotlinx.coroutines.flow.FlowCollector
import org.xmlpull.v1.XmlPullParserException

/**
 * Shared holder whose meaning of [first], [second] and [third] depends on [kind].
 */
class ComponentHolder2(
        @JvmField var first: Any?,
        @JvmField var second: Any?,
        @JvmField var third: Any?,
        @JvmField val kind: Byte) : wy2, or0 {

    /**
     * Kind 14: the slots hold the cipher, the file name and the file. The name comes from the
     * SHA-256 digest of the key (run through cl.B0) plus ".pending", not from the key text. The
     * name is also the tail of the bytes passed to encrypt and decrypt, so a different key gives
     * both a different file and different bytes.
     */
    constructor(directory: File, key: String, cipher: KeystoreCipher) : this(null, null, null, 14) {
        first = cipher
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(key.toByteArray(Charsets.UTF_8))
        val fileName = cl.B0(hash, "", g71(6.toByte()), 30) + ".pending"
        second = fileName
        third = File(directory, fileName)
    }

    /**
     * Kind 21: third is built with a reference back to this holder as well as the owner.
     */
    constructor(owner: ge2) : this(null, null, null, 21) {
        first = kl(0)
        second = `in`(0.toByte())
        third = ru1(this, owner, 1.toByte())
    }

    /**
     * Kind 7 fills three bm1 sets used by add, contains and isNotEmpty. Kind 24 sets up the
     * per-thread storage used by get and set. Any kind not listed only gets a zu2 in third, which
     * getLocaleList uses as its lock, and leaves first and second null so the first lookup builds
     * the cache.
     */
    constructor(kind: Byte) : this(null, null, null, kind) {
        when (kind.toInt()) {
            7 -> {
                first = bm1(21.toByte())
                second = bm1(21.toByte())
                third = bm1(21.toByte())
            }
            9 -> first = js1()
            22 -> {
                // Reading gm2.a forces gm2's static initialization before the registry is created;
                // the value itself is discarded.
                gm2.a
                first = js1()
            }
            24 -> {
                // Per-thread entries start from z5.K; the plain object in second exists only as
                // the monitor that set() locks on.
                first = AtomicReference(z5.K)
                second = Any()
            }
            25 -> first = ml1(8)
            else -> third = zu2(8.toByte())
        }
    }

    /**
     * Kind 3: c() and g() hand out the ud2 and td2 built here from the source's i and j fields.
     */
    constructor(source: oq) : this(null, null, null, 3) {
        first = source
        second = ud2(source.i as rc0)
        third = td2(source.j as qc0)
    }

    /**
     * Kind 13: performImeAction reads this controller from first when handling action 7.
     */
    constructor(controller: zy2) : this(null, null, null, 13) {
        first = controller
    }

    /**
     * The lazy value uses LazyThreadSafetyMode.NONE, so its initializer is not guarded against
     * concurrent first access and should be read from one thread.
     */
    constructor(view: View) : this(null, null, null, 12) {
        first = view
        second = lazy(LazyThreadSafetyMode.NONE, b4(this, 21.toByte()))
        third = ov0(view)
    }

    /**
     * Kind 26: wraps a TypedArray, with the context kept to resolve resource ids; recycle() must
     * be called when reading is done.
     */
    constructor(context: Context, attributes: TypedArray) : this(null, null, null, 26) {
        third = context
        first = attributes
    }

    /**
     * Kind 4: third is the draw scope whose f object backs the canvas, density, layout-direction
     * and size accessors below.
     */
    constructor(scope: dw) : this(null, null, null, 4) {
        third = scope
        first = bm1(this, 11.toByte())
    }

    constructor(owner: s03, handler: es2) : this(null, null, null, 5) {
        first = owner
        second = handler
        third = bm1(9.toByte())
    }

    /**
     * Kind 17: the providers list is copy-on-write, so the menu callbacks can iterate it while
     * providers are added or removed without a ConcurrentModificationException.
     */
    constructor(onInvalidate: Runnable) : this(null, null, null, 17) {
        third = CopyOnWriteArrayList<ev0>()
        first = HashMap<Any?, Any?>()
        second = onInvalidate
    }

    /**
     * Kind 6: connectPreferredServer reads first as the manager, second as settings and third as
     * the repository.
     */
    constructor(manager: ConnectionManager, settings: SettingsRepository, servers: ServerRepository) :
            this(manager, settings, servers, 6)

    constructor(context: Context, locationManager: LocationManager) : this(null, null, null, 27) {
        second = ad()
        third = context
        first = locationManager
    }

    /**
     * Kind 0: keeps the application context rather than the given one, so the singleton from
     * getInstance does not pin a shorter-lived context. second collects discovered initializer
     * classes, and first maps each class to its result.
     */
    constructor(context: Context) : this(null, null, null, 0) {
        third = context.applicationContext
        second = HashSet<Class<*>>()
        first = HashMap<Class<*>, Any?>()
    }

    /**
     * Kind 8: first is the factory, second the metadata whose i field roots the sequence trie, and
     * third the glyph checker. Each exclusion is run through process over its whole text with at
     * most one match and replaceAll true, so the glyph check is skipped and the match goes
     * straight to a pl0 callback.
     */
    constructor(metadata: oq, factory: il, glyphChecker: xb0, exclusions: Set<IntArray>) :
            this(factory, metadata, glyphChecker, 8) {
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions) {
                // Builds the string from an int array of code points, so supplementary characters
                // become surrogate pairs.
                val text = String(codePoints, 0, codePoints.size)
                process(text, 0, text.length, 1, true, pl0(text, 0.toByte()))
            }
        }
    }

    constructor(state: eg3, parent: ComponentHolder2) : this(state, parent, state.f, 28)

    /**
     * Kind 18: turns a linked chain of encoding steps (each node points back through e) into a
     * segment list, then picks the smallest fitting QR version. Walking from the last node,
     * lengths add up and a segment is prepended only where the mode changes, at the head, or where
     * an ECI is needed. Example: BYTE(d=2) then BYTE(d=3), both with charset 0, gives one BYTE
     * segment of length 5.
     */
    constructor(encoder: mo0, version: wj3, solution: to1?) : this(null, null, encoder, 18) {
        val list = ArrayList<uo1>()
        first = list
        var length = 0
        var containsEci = false
        var current = solution
        // Walk the solution backwards, prepending one entry per mode change
        while (current != null) {
            val charsetIndex = current.c
            length += current.d
            val previous = current.e
            val mode = current.a
            // An ECI is required when the first node is BYTE with a charset index other than 0, or
            // when the charset index differs from the previous node's.
            val needEci = mode == rp1.BYTE && previous == null && charsetIndex != 0 ||
                    previous != null && charsetIndex != previous.c
            if (needEci) {
                containsEci = true
            }
            if (previous == null || previous.a != mode || needEci) {
                list.add(0, uo1(this, mode, current.b, charsetIndex, length))
                length = 0
            }
            if (needEci) {
                // Prepended after the data segment, so the ECI ends up directly in front of the
                // segment whose charset it announces.
                list.add(0, uo1(this, rp1.ECI, current.b, current.c, 0))
            }
            current = previous
        }
        val gs1 = encoder.a
        val encoders = encoder.d as bo0
        // When encoder.a is set, a leading ECI is guaranteed if any ECI occurs, and
        // FNC1_FIRST_POSITION goes right after that ECI, or first if there is none.
        if (gs1) {
            val head = list[0]
            if (head != null && head.a != rp1.ECI && containsEci) {
                list.add(0, uo1(this, rp1.ECI, 0, 0, 0))
            }
            val newHead = list[0]
            list.add(if (newHead.a == rp1.ECI) 1 else 0, uo1(this, rp1.FNC1_FIRST_POSITION, 0, 0, 0))
        }
        // The bands 1–9, 10–26 and 27–40 match where the QR standard changes the width of the
        // character-count fields. That lets the bit count computed once below stay valid while the
        // version moves within the band.
        var versionNumber = version.a
        var lowerLimit = 1
        var upperLimit = 26
        val sizeOrdinal = z92.w(if (versionNumber <= 9) 1 else if (versionNumber <= 26) 2 else 3)
        if (sizeOrdinal != 0) {
            if (sizeOrdinal != 1) {
                lowerLimit = 27
                upperLimit = 40
            } else {
                lowerLimit = 10
            }
        } else {
            upperLimit = 9
        }
        // Grow the version until jm0.c reports the bits fit, then shrink while the next smaller
        // one still fits. Example: start 5 in band 1–9, fits from 7 on: climb to 7; 6 fails, so
        // the result is 7.
        val size = bitCount(version)
        while (versionNumber < upperLimit && !jm0.c(size, wj3.a(versionNumber), encoders)) {
            versionNumber++
        }
        while (versionNumber > lowerLimit && jm0.c(size, wj3.a(versionNumber - 1), encoders)) {
            versionNumber--
        }
        second = wj3.a(versionNumber)
    }

    /**
     * Returns true when any of the three sets' backing dz2 collections holds a node.
     */
    fun isNotEmpty(): Boolean {
        return !(((first as bm1).g as dz2).isEmpty() && ((third as bm1).g as dz2).isEmpty() &&
                ((second as bm1).g as dz2).isEmpty())
    }

    /**
     * Reports unmodified only when first's value is the same instance as third and the parent
     * chain, walked recursively, is also unmodified; a null parent ends the chain.
     */
    fun isModified(): Boolean {
        if ((first as f03).value === third) {
            val parent = second as ComponentHolder2?
            if (parent == null || !parent.isModified()) {
                return false
            }
        }
        return true
    }

    @Throws(IOException::class, SecretStoreException::class)
    fun readPending(): PendingTopup? {
        // Locks the same monitor as writePending, so a read never sees a half-replaced file
        // through this holder.
        synchronized(this) {
            val file = third as File
            // The ".bak" check matters because AtomicFile keeps a backup while a write is in
            // progress, and readFully restores from it.
            if (file.exists() || File(file.path + ".bak").exists()) {
                // Layout: format, version, nonce length, nonce, ciphertext length, ciphertext
                val box = DataInputStream(ByteArrayInputStream(AtomicFile(file).readFully())).use { stream ->
                    val format = stream.readUTF()
                    val version = stream.readInt()
                    val nonceLength = stream.readInt()
                    // require throws IllegalArgumentException before any buffer is allocated, so a
                    // corrupt length field cannot cause a huge allocation.
                    require(nonceLength in 12..32)
                    val nonce = ByteArray(nonceLength)
                    stream.readFully(nonce)
                    val ciphertextLength = stream.readInt()
                    require(ciphertextLength in 16..8192)
                    val ciphertext = ByteArray(ciphertextLength)
                    stream.readFully(ciphertext)
                    SecretEnvelope(format, nonce, ciphertext, version)
                }
                // These associated bytes must match the ones writePending used, or decryption of
                // this envelope is expected to fail.
                val plain = KeystoreCipher.decrypt(box, ("topup-create-v1|" + (second as String)).toByteArray(Charsets.UTF_8))
                try {
                    // The three strings are read in the order writePending wrote them: id, token,
                    // payload.
                    return DataInputStream(ByteArrayInputStream(plain)).use { stream ->
                        PendingTopup(stream.readUTF(), stream.readUTF(), stream.readUTF())
                    }
                } finally {
                    // Wipe the decrypted bytes on every path
                    Arrays.fill(plain, 0, plain.size, 0.toByte())
                }
            }
        }
        return null
    }

    /**
     * Skips providers whose manager has q below 1. The walk ends at the first non-null element of
     * any remaining manager's c.x(), so c.m() runs at most once per call.
     */
    fun onCreateMenu() {
        for (provider in third as CopyOnWriteArrayList<ev0>) {
            val manager = provider.a
            if (manager.q < 1) {
                continue
            }
            for (item in manager.c.x()) {
                if (item == null) {
                    continue
                }
                c.m()
                return
            }
        }
    }

    /**
     * Same walk and early return as onCreateMenu.
     */
    fun onPrepareMenu() {
        for (provider in third as CopyOnWriteArrayList<ev0>) {
            val manager = provider.a
            if (manager.q < 1) {
                continue
            }
            for (item in manager.c.x()) {
                if (item == null) {
                    continue
                }
                c.m()
                return
            }
        }
    }

    /**
     * Same walk and early return as onCreateMenu.
     */
    fun onMenuClosed() {
        for (provider in third as CopyOnWriteArrayList<ev0>) {
            val manager = provider.a
            if (manager.q < 1) {
                continue
            }
            for (item in manager.c.x()) {
                if (item == null) {
                    continue
                }
                c.m()
                return
            }
        }
    }

    /**
     * Walks the text one code point at a time through the trie rooted at the metadata. Each
     * complete sequence goes to callback.e until maxEmojiCount matches have been made or the
     * callback returns false. The returned value is callback.a().
     */
    fun process(text: CharSequence, start: Int, end: Int, maxEmojiCount: Int, replaceAll: Boolean, callback: nl0): Any? {
        val state = ql0((second as oq).i as po1)
        var position = start
        // start must be below text.length, or codePointAt throws.
        var codePoint = Character.codePointAt(text, position)
        var emojiCount = 0
        var keepGoing = true
        // Each continue@outer starts a new candidate sequence at the current position; the body
        // returns once the inner loop stops.
        outer@ while (true) {
            val sequenceStart = position
            while (position < end && emojiCount < maxEmojiCount && keepGoing) {
                val child = state.c.a.get(codePoint) as po1?
                // 1: no match, 2: still inside a sequence, 3: sequence complete
                val action: Int
                if (state.a != 2) {
                    if (child == null) {
                        state.a()
                        action = 1
                    } else {
                        state.a = 2
                        state.c = child
                        state.f = 1
                        action = 2
                    }
                } else if (child != null) {
                    state.c = child
                    state.f++
                    action = 2
                } else if (codePoint == 65038) {
                    state.a()
                    action = 1
                } else if (codePoint != 65039) {
                    val node = state.c
                    if (node.b != null) {
                        if (state.f == 1) {
                            if (!state.b()) {
                                state.a()
                                action = 1
                            } else {
                                state.d = state.c
                                state.a()
                                action = 3
                            }
                        } else {
                            // With more than one code point matched, the node is accepted without
                            // the extra state.b() check applied to single code points.
                            state.d = node
                            state.a()
                            action = 3
                        }
                    } else {
                        state.a()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.e = codePoint
                if (action == 1) {
                    // On a failed match, retry from one code point after sequenceStart, so a
                    // partial match starting at the first code point still lets a sequence begin
                    // at the second.
                    position = Character.charCount(Character.codePointAt(text, sequenceStart)) + sequenceStart
                    if (position < end) {
                        codePoint = Character.codePointAt(text, position)
                    }
                    continue@outer
                }
                if (action == 2) {
                    position += Character.charCount(codePoint)
                    if (position < end) {
                        codePoint = Character.codePointAt(text, position)
                    }
                    continue
                }
                // On a completed sequence the position is not advanced: the code point that ended
                // it becomes the first of the next attempt. When replaceAll is false, sequences
                // the font can already draw are left alone.
                if (!replaceAll && hasGlyph(text, sequenceStart, position, state.d.b)) {
                    continue@outer
                }
                keepGoing = callback.e(text, sequenceStart, position, state.d.b)
                emojiCount++
                continue@outer
            }
            // A sequence still open when the text ends is reported if its node carries metadata
            // and it passes the same multi-code-point or state.b() test.
            if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && emojiCount < maxEmojiCount &&
                    keepGoing && (replaceAll || !hasGlyph(text, sequenceStart, position, state.c.b))) {
                callback.e(text, sequenceStart, position, state.c.b)
            }
            return callback.a()
        }
    }

    fun recycle() {
        (first as TypedArray).recycle()
    }

    /**
     * Codes 0–7 are accepted and any other code returns false. Codes 2–7 call getKeyboardActions
     * first, which throws if no actions were set, though its result is not used. 6 and 5 move
     * focus through the focus manager in third, and 7 runs the controller in first.
     */
    fun performImeAction(imeAction: Int): Boolean {
        when (imeAction) {
            7, 2, 6, 5, 3, 4 -> getKeyboardActions()
            1, 0 -> {
            }
            else -> {
                c.r("invalid ImeAction")
                return false
            }
        }
        if (imeAction == 6) {
            val focusManager = third as xs0?
            if (focusManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusManager")
                throw NullPointerException()
            }
            (focusManager as at0).g(1, true)
            return true
        }
        if (imeAction == 5) {
            val focusManager = third as xs0?
            if (focusManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusManager")
                throw NullPointerException()
            }
            (focusManager as at0).g(2, true)
            return true
        }
        if (imeAction == 7) {
            val controller = first as zy2?
            if (controller != null) {
                (controller as kd0).a()
                return true
            }
        }
        return false
    }

    @Synchronized
    @Throws(IOException::class)
    fun writePending(topup: PendingTopup?) {
        if (topup == null) {
            AtomicFile(third as File).delete()
            return
        }
        (third as File).parentFile!!.mkdirs()
        val buffer = ByteArrayOutputStream()
        // writeUTF throws UTFDataFormatException for a string above 65535 encoded bytes.
        DataOutputStream(buffer).use { stream ->
            stream.writeUTF(topup.id)
            stream.writeUTF(topup.token)
            stream.writeUTF(topup.payload)
        }
        val plain = buffer.toByteArray()
        val box: SecretEnvelope
        // The plaintext is wiped in finally, so it is cleared even when encryption throws.
        try {
            box = (first as KeystoreCipher).encrypt(plain, ("topup-create-v1|" + (second as String)).toByteArray(Charsets.UTF_8))
        } finally {
            Arrays.fill(plain, 0, plain.size, 0.toByte())
        }
        val atomicFile = AtomicFile(third as File)
        // Writes the layout readPending expects: format tag, version, nonce length and nonce,
        // ciphertext length and ciphertext. readPending rejects nonces outside 12..32 bytes and
        // ciphertexts outside 16..8192.
        val output = atomicFile.startWrite()
        try {
            val stream = DataOutputStream(output)
            stream.writeUTF("belnenex.secrets.v1")
            stream.writeInt(1)
            stream.writeInt((box.iv as ByteArray).size)
            stream.write(box.iv as ByteArray)
            stream.writeInt((box.ciphertext as ByteArray).size)
            stream.write(box.ciphertext as ByteArray)
            stream.flush()
            // finishWrite commits the new file in place of the old one. On any exception failWrite
            // discards the partial output, leaving the previous file untouched.
            atomicFile.finishWrite(output)
        } catch (e: Exception) {
            atomicFile.failWrite(output)
            throw e
        }
    }

    /**
     * The thread whose id equals mb3.a uses third directly with no lock. Other threads lock second
     * and either overwrite their slot in the current map's c array or replace the reference with
     * map.b(threadId, value).
     */
    fun set(value: Any?) {
        val threadId = hg2.l()
        if (threadId == mb3.a) {
            third = value
            return
        }
        synchronized(second!!) {
            val map = (first as AtomicReference<jb3>).get()
            val index = map.a(threadId)
            if (index >= 0) {
                map.c[index] = value
                return
            }
            (first as AtomicReference<jb3>).set(map.b(threadId, value))
        }
    }

    /**
     * These accessors read and write fields of the draw scope's f object and need a kind-4 holder.
     */
    fun setCanvas(canvas: bw) {
        (third as dw).f.c = canvas
    }

    fun setDensity(density: vd0) {
        (third as dw).f.a = density
    }

    fun setLayoutDirection(layoutDirection: hd1) {
        (third as dw).f.b = layoutDirection
    }

    fun setSize(size: Long) {
        (third as dw).f.d = size
    }

    /**
     * Removes third from the list stored under second. The list is written back through n only
     * when it is still non-empty.
     */
    fun removeListener() {
        val registry = first as js1
        val key = second as String
        val listeners = registry.l(key) as MutableList<Any?>?
        listeners?.remove(third as xv0)
        if (listeners != null && !listeners.isEmpty()) {
            registry.n(key, listeners)
        }
    }

    /**
     * Ordinal 0 adds the node to first and third, and 1 to second and third. For 2 and 3 a node
     * with a non-null m goes to third only; otherwise it goes to first or second respectively.
     */
    fun add(node: xd1, state: p91) {
        val firstSet = first as bm1
        val secondSet = second as bm1
        val thirdSet = third as bm1
        when (state.ordinal) {
            0 -> {
                firstSet.s(node)
                thirdSet.s(node)
            }
            1 -> {
                secondSet.s(node)
                thirdSet.s(node)
            }
            2 -> if (node.m != null) thirdSet.s(node) else firstSet.s(node)
            3 -> if (node.m != null) thirdSet.s(node) else secondSet.s(node)
            else -> c.p()
        }
    }

    /**
     * True only for a node with a non-null m that sits in first or second; membership in third
     * alone does not count.
     */
    fun contains(node: xd1): Boolean {
        val detached = node.m == null
        val scheduled = ((first as bm1).g as dz2).contains(node) || ((second as bm1).g as dz2).contains(node)
        return !detached && scheduled
    }

    override fun c(): fz2 {
        return second as ud2
    }

    /**
     * Kind 10 combines the flows in first and second using the function in third. Every other kind
     * collects first through an x7 wrapper built from second and third. COROUTINE_SUSPENDED is
     * passed through and any other result becomes Unit, as suspend conventions require.
     */
    override fun d(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? {
        when (kind.toInt()) {
            10 -> {
                val flows = arrayOf(first as or0, second as or0)
                val result = nw.x(continuation, collector, fs0(third as nw0, null, 3.toByte()), flows)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            else -> {
                val result = (first as or0).d(x7(collector, second as oi2, third as Function1<Any?, Any?>, 4.toByte()), continuation)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }
    }

    override fun g(): zw2 {
        return third as td2
    }

    /**
     * Every bundle key whose string value equals the startup resource string is taken as a class
     * name; classes assignable to v51 join the discovered set. All discovered classes are then
     * initialized, including ones kept from earlier calls, which come back from the cache. A null
     * bundle does nothing.
     */
    fun discoverAndInitialize(bundle: Bundle?) {
        val discovered = second as HashSet<Class<*>>
        val startupValue = (third as Context).getString(R.string.androidx_startup)
        if (bundle != null) {
            try {
                val initializing = HashSet<Class<*>>()
                for (key in bundle.keySet()) {
                    if (startupValue == bundle.getString(key, null)) {
                        val initializerType = v51::class.java
                        val component = Class.forName(key)
                        if (initializerType.isAssignableFrom(component)) {
                            discovered.add(component)
                        }
                    }
                }
                for (component in discovered) {
                    initialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                // A key naming a class that cannot be loaded is rethrown wrapped in c10.
                throw c10(e)
            }
        }
    }

    /**
     * Depth-first: every dependency returned by a() is initialized before b(context) runs for this
     * component, and each result is cached in first. The initializing set detects cycles: if A
     * needs B and B needs A, reaching A again throws IllegalStateException, which the enclosing
     * frame rethrows wrapped in c10.
     */
    fun initialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        val initialized = first as HashMap<Class<*>, Any?>
        val tracing = xe2.q()
        try {
            if (tracing) {
                xe2.g(component.simpleName)
            }
            if (initializing.contains(component)) {
                throw IllegalStateException("Cannot initialize " + component.name + ". Cycle detected.")
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    val initializer = component.getDeclaredConstructor().newInstance() as v51
                    val dependencies = initializer.a()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies as List<Class<*>>) {
                            if (!initialized.containsKey(dependency)) {
                                initialize(dependency, initializing)
                            }
                        }
                    }
                    val value = initializer.b(third as Context)
                    initializing.remove(component)
                    initialized.put(component, value)
                    return value
                } catch (e: Throwable) {
                    throw c10(e)
                }
            }
            return initialized.get(component)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Reads without locking; the thread matching mb3.a gets third, and another thread gets its
     * entry from the current map, or null if it has none.
     */
    fun get(): Any? {
        val threadId = hg2.l()
        if (threadId == mb3.a) {
            return third
        }
        val map = (first as AtomicReference<jb3>).get()
        val index = map.a(threadId)
        if (index >= 0) {
            return map.c[index]
        }
        return null
    }

    fun getCanvas(): bw {
        return (third as dw).f.c
    }

    /**
     * A value with a resource id is resolved through qs.x first. The TypedArray's own lookup is
     * used when there is no id or qs.x returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = first as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = qs.x(third as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * The cache is keyed on the identity of the platform LocaleList, so an equal but newly created
     * list still causes a rebuild.
     */
    fun getLocaleList(): zj1 {
        val current = LocaleList.getDefault()
        synchronized(third as zu2) {
            val cached = second as zj1?
            // Rebuild only when the platform hands out a different list instance
            if (cached == null || current !== first) {
                val size = current.size()
                val locales = ArrayList<yj1>(size)
                for (index in 0 until size) {
                    locales.add(yj1(current.get(index)))
                }
                val result = zj1(locales)
                first = current
                second = result
                return result
            }
            return cached
        }
    }

    fun getDensity(): vd0 {
        return (third as dw).f.a
    }

    /**
     * Values without a resource id, such as inline colors, fall back to the TypedArray's own
     * getDrawable.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = first as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return f91.L(third as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Unlike getDrawable, returns null when the attribute has no resource id; the lookup runs
     * while holding the ei manager's lock.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((first as TypedArray).hasValue(index)) {
            val resourceId = (first as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = ei.a()
                val context = third as Context
                synchronized(manager) {
                    return manager.a.e(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * The TypedValue is created once and reused through second. A restricted context returns null
     * without calling the callback. On a cache hit or a successful file load, the typeface is both
     * returned and posted to callback on the main looper. A path outside "res/", a missing
     * font-family tag, or a parse or read error reports -3 through callback.a.
     */
    fun getFont(index: Int, style: Int, callback: bj): Typeface? {
        val resourceId = (first as TypedArray).getResourceId(index, 0)
        var typeface: Typeface? = null
        if (resourceId != 0) {
            var value = second as TypedValue?
            if (value == null) {
                value = TypedValue()
                second = value
            }
            val context = third as Context
            yg2.a
            if (!context.isRestricted) {
                val resources = context.resources
                resources.getValue(resourceId, value, true)
                val string = value.string
                if (string == null) {
                    throw Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" (" +
                            Integer.toHexString(resourceId) + ") is not a Font: " + value)
                }
                val path = string.toString()
                if (!path.startsWith("res/")) {
                    callback.a(-3)
                } else {
                    val assetCookie = value.assetCookie
                    val cache = wf3.b
                    val cached = cache.c(wf3.b(resources, resourceId, path, assetCookie, style)) as Typeface?
                    if (cached != null) {
                        Handler(Looper.getMainLooper()).post(ca(callback, cached, 4.toByte()))
                        typeface = cached
                    } else {
                        try {
                            if (path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                                val family = gw.L(resources.getXml(resourceId), resources)
                                if (family == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag")
                                    callback.a(-3)
                                    return typeface
                                }
                                // XML font families are handed to wf3.a, which produces both the
                                // result and any callback itself.
                                return wf3.a(context, family, resources, resourceId, path, value.assetCookie, style,
                                        callback, true)
                            }
                            val cookie = value.assetCookie
                            val loaded = wf3.a.g(context, resources, resourceId, path)
                            if (loaded != null) {
                                cache.d(wf3.b(resources, resourceId, path, cookie, style), loaded)
                            }
                            if (loaded != null) {
                                Handler(Looper.getMainLooper()).post(ca(callback, loaded, 4.toByte()))
                            } else {
                                callback.a(-3)
                            }
                            return loaded
                        } catch (e: XmlPullParserException) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource " + path, e)
                        } catch (e: IOException) {
                            Log.e("ResourcesCompat", "Failed to read xml resource " + path, e)
                        }
                        callback.a(-3)
                    }
                }
                return typeface
            }
        }
        return null
    }

    /**
     * Throws UninitializedPropertyAccessException naming keyboardActions when second is null.
     */
    fun getKeyboardActions(): hc1 {
        val actions = second as hc1?
        if (actions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardActions")
            throw NullPointerException()
        }
        return actions
    }

    /**
     * Kind 18 joins its segments with commas. Kind 20 formats first as the uri, second as the
     * action and third as the mimetype, skipping any that are null.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            18 -> {
                val builder = StringBuilder()
                var previous: uo1? = null
                for (item in first as ArrayList<uo1>) {
                    if (previous != null) {
                        builder.append(",")
                    }
                    builder.append(item.toString())
                    previous = item
                }
                builder.toString()
            }
            20 -> {
                val mimeType = third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    fun getLayoutDirection(): hd1 {
        return (third as dw).f.b
    }

    /**
     * Each segment costs 4 mode bits plus the count field width from mode.a(version). Ordinal 1
     * adds 10 bits per three items plus 4 or 7 for a remainder of 1 or 2; for example, count 8
     * adds 20 + 7 = 27. Ordinal 2 adds 11 bits per pair plus 6 for an odd one. Ordinal 4 adds 8
     * bits per unit of item.a(), ordinal 6 adds 13 per item, and ordinal 5 totals headerBits + 12.
     */
    fun bitCount(version: wj3): Int {
        var total = 0
        for (item in first as ArrayList<uo1>) {
            val count = item.d
            val mode = item.a
            val headerBits = mode.a(version)
            var bits = headerBits + 4
            when (mode.ordinal) {
                1 -> bits = count / 3 * 10 + bits + when (count % 3) {
                    1 -> 4
                    2 -> 7
                    else -> 0
                }
                2 -> bits = count / 2 * 11 + bits + if (count % 2 == 1) 6 else 0
                4 -> bits += item.a() * 8
                5 -> bits = headerBits + 12
                6 -> bits += count * 13
            }
            total += bits
        }
        return total
    }

    fun getSize(): Long {
        return (third as dw).f.d
    }

    /**
     * Only the first call per metadata runs the check; later calls read the cached bits. Bit value
     * 4 is kept when the result is stored.
     */
    fun hasGlyph(text: CharSequence, start: Int, end: Int, metadata: bg3): Boolean {
        // Bits 0-1 cache the result: 1 = no glyph, 2 = has glyph
        if ((metadata.c and 3) == 0) {
            val checker = third as xb0
            val table = metadata.b()
            val offset = table.a(8)
            if (offset != 0) {
                (table.i as ByteBuffer).getShort(offset + table.f)
            }
            // A thread-local StringBuilder is reused to copy the range start until end, avoiding a
            // new builder per check.
            val builders = xb0.b as ThreadLocal<StringBuilder>
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(text[index])
            }
            val found = checker.a.hasGlyph(builder.toString())
            val flags = metadata.c and 4
            metadata.c = if (found) flags or 2 else flags or 1
        }
        return (metadata.c and 3) == 2
    }

    /**
     * A manual selection looks its server up by id, or has none if no id is set. Automatic mode
     * orders the available and enabled servers with the comparator built here and takes nz.l0 of
     * that, falling back to nz.l0 of the full list. An access denial returns its error, and any
     * result other than AccessGranted ends in c.p() and null.
     */
    suspend fun connectPreferredServer(): Any? {
        val manager = first as ConnectionManager
        val repository = third as ServerRepository
        val settings = second as SettingsRepository
        val selection = uw.w(settings.store.b) as ServerSelection
        val server: Server?
        if (!selection.automatic) {
            val serverId = selection.serverId
            server = if (serverId != null) repository.findServer(serverId) as Server? else null
        } else {
            val servers = uw.w(wi2(repository.dao.observeServers(), 0.toByte())) as List<Server>
            val candidates = ArrayList<Server>()
            for (candidate in servers) {
                if (candidate.available && candidate.enabled) {
                    candidates.add(candidate)
                }
            }
            server = nz.l0(nz.z0(candidates, i4(jt0(7.toByte()), 1.toByte()))) as Server?
                    ?: nz.l0(servers) as Server?
        }
        if (server == null) {
            return ConnectionFailed(NoServerError)
        }
        val access = manager.accessPolicy.check(server)
        if (access is AccessDenied) {
            return ConnectionFailed(access.error)
        }
        if (access != AccessGranted) {
            c.p()
            return null
        }
        // The chosen server is saved to settings before connect is called, so it is stored even if
        // connecting later fails.
        settings.store.b(r(server, 20.toByte()))
        return manager.connect(server.id)
    }

    companion object {
        /**
         * Volatile so the double-checked locking in getInstance sees a fully built holder.
         */
        @JvmField
        @Volatile
        var instance: ComponentHolder2? = null

        @JvmField
        var spareInstance: ComponentHolder2? = null

        @JvmField
        val lock = Any()

        /**
         * Kind 1 with all slots null.
         */
        @JvmField
        val EMPTY = ComponentHolder2(null, null, null, 1)

        /**
         * defStyleRes is always 0; the caller must call recycle() on the returned holder.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ComponentHolder2 {
            return ComponentHolder2(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        /**
         * Mask bit 1 keeps the source's first, bit 2 its second and bit 4 its third; unset bits
         * take the new values. Example: mask 5 keeps first and third and uses newSecond.
         */
        @JvmStatic
        fun copy(source: ComponentHolder2, newFirst: dx1?, newSecond: ea3?, newThird: ff1?, mask: Int): ComponentHolder2 {
            val firstValue: gd1? = if ((mask and 1) != 0) source.first as gd1? else newFirst
            val secondValue: ea3? = if ((mask and 2) != 0) source.second as ea3? else newSecond
            val thirdValue: ff1? = if ((mask and 4) != 0) source.third as ff1? else newThird
            return ComponentHolder2(firstValue, secondValue, thirdValue, 1)
        }

        @JvmStatic
        fun handleOnKeyDown(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, cg3::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart ||
                                    selectionStart > spanStart && selectionStart < spanEnd) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun getInstance(context: Context): ComponentHolder2 {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = ComponentHolder2(context)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun handleDeleteSurroundingText(connection: jl0, editable: Editable?, before: Int, after: Int,
                                        inCodePoints: Boolean): Boolean {
            if (editable != null && before >= 0 && after >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    if (inCodePoints) {
                        // Step back over `before` code points; -1 marks a broken surrogate pair
                        var remaining = Math.max(before, 0)
                        val textLength = editable.length
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            start = selectionStart
                            var waitingForHigh = false
                            while (true) {
                                if (remaining == 0) {
                                    break
                                }
                                start--
                                if (start < 0) {
                                    // Running out of text clamps the start to 0, unless a low
                                    // surrogate is still waiting for its high half. Example:
                                    // before=1 with a pair just left of the cursor lands on the
                                    // high surrogate's index.
                                    start = if (waitingForHigh) -1 else 0
                                    break
                                }
                                val ch = editable[start]
                                if (waitingForHigh) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        start = -1
                                        break
                                    }
                                    remaining--
                                    waitingForHigh = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(ch)) {
                                    start = -1
                                    break
                                } else {
                                    waitingForHigh = true
                                }
                            }
                        } else {
                            start = -1
                        }
                        // Step forward over `after` code points
                        var remainingAfter = Math.max(after, 0)
                        end = editable.length
                        var cursor = selectionEnd
                        if (cursor >= 0 && end >= cursor && remainingAfter >= 0) {
                            var waitingForLow = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    end = cursor
                                    break
                                }
                                // Reaching the end of the text keeps end at the text length,
                                // unless a high surrogate is still waiting for its low half.
                                if (cursor >= end) {
                                    if (waitingForLow) {
                                        end = -1
                                    }
                                    break
                                }
                                val ch = editable[cursor]
                                if (waitingForLow) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        end = -1
                                        break
                                    }
                                    remainingAfter--
                                    cursor++
                                    waitingForLow = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingAfter--
                                    cursor++
                                } else if (Character.isLowSurrogate(ch)) {
                                    end = -1
                                    break
                                } else {
                                    cursor++
                                    waitingForLow = true
                                }
                            }
                        } else {
                            end = -1
                        }
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Character mode clamps to the text bounds instead of failing.
                        start = Math.max(selectionStart - before, 0)
                        end = Math.min(selectionEnd + after, editable.length)
                    }
                    val spans = editable.getSpans(start, end, cg3::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Example: span at 2..4, cursor at 4, one character before: the range
                            // 3..4 widens to 2..4, so the whole span goes.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        val deleteStart = Math.max(start, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        connection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }
}
