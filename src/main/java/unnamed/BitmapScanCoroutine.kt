/*
 * Walks a packed slot table taken from $quantized. For each occupied slot it writes the slot index
 * into $block.g and passes the element at that index, with this coroutine, to the scope's b. The
 * metadata is a LongArray with eight one-byte slots per word, and a byte below 128 marks a slot to
 * visit. Between visits every loop variable is saved into fields and initialized is set, so the
 * next q call resumes just after the slot last handed out. It ends with Unit once the last group
 * is exhausted.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BitmapScanCoroutine(
    @JvmField val `$quantized`: ms1,
    @JvmField val `$block`: rx0,
    completion: Continuation<Any?>?,
) : eh2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var iterator: rx0? = null

    @JvmField
    var quantizedBitmap: ms1? = null

    @JvmField
    var bitmap: LongArray? = null

    @JvmField
    var lastGroup: Int = 0

    @JvmField
    var currentX: Int = 0

    @JvmField
    var bitCount: Int = 0

    @JvmField
    var bit: Int = 0

    @JvmField
    var slot: Long = 0L

    @JvmField
    var initialized: Boolean = false

    @JvmField
    var `$null`: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as ur2
        return (this.o(completion as Continuation<Any?>, scope) as BitmapScanCoroutine).q(Unit)
    }

    override fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val coroutine = BitmapScanCoroutine(`$quantized`, `$block`, completion)
        coroutine.`$null` = value
        return coroutine
    }

    override fun q(result: Any?): Any? {
        var bitIndex = 0
        var count = 0
        var current = 0L
        var group: Int
        val last: Int
        val metadata: LongArray
        val set: ms1
        val target: rx0
        val scope: ur2
        // Set while the current group still holds the next element to yield.
        var found = false
        // On resume the saved position is restored, then the loop shifts past the slot already
        // handed out and looks for the next occupied byte in the same word.
        if (initialized) {
            bitIndex = bit
            count = bitCount
            current = slot
            group = currentX
            last = lastGroup
            metadata = bitmap!!
            set = quantizedBitmap!!
            target = iterator!!
            scope = `$null` as ur2
            ResultChecks.throwOnFailure(result)
            found = true
            do {
                current = current shr 8
                if (++bitIndex >= count) {
                    // Reaching the end of a full eight-slot word that is not the last moves on to
                    // the next group through the scan below; otherwise the walk is over.
                    if (count == 8 && group != last) {
                        group++
                        found = false
                        break
                    }
                    return Unit
                }
            } while ((0xffL and current) >= 128L)
        } else {
            ResultChecks.throwOnFailure(result)
            scope = `$null` as ur2
            set = `$quantized`
            metadata = set.g.a
            // last is the index of the final group scanned. A metadata array of size 3 gives last
            // = 1, so groups 0 and 1 are walked, and arrays shorter than 2 yield nothing.
            last = metadata.size - 2
            if (last < 0) {
                return Unit
            }
            target = `$block`
            group = 0
        }
        if (!found) {
            scan@ while (true) {
                current = metadata[group]
                // Groups whose slots are all empty or deleted are skipped.
                if ((current.inv() shl 7 and current and -9187201950435737472L) != -9187201950435737472L) {
                    bitIndex = 0
                    // count is 8 for every group before last and 7 for last. With group 2 and last
                    // 5, (2 - 5).inv() is 2, whose top bit is 0, so count is 8; with group ==
                    // last, 0.inv() is -1, and ushr 31 gives 1, so count is 7.
                    count = 8 - ((group - last).inv() ushr 31)
                    while (bitIndex < count) {
                        if ((0xffL and current) < 128L) {
                            break@scan
                        }
                        current = current shr 8
                        bitIndex++
                    }
                    // A shortened count means this was the last group, so finding no occupied slot
                    // ends the walk.
                    if (count != 8) {
                        return Unit
                    }
                }
                if (group == last) {
                    return Unit
                }
                group++
            }
        }
        // Each word covers eight slots, so group 1 at bitIndex 3 gives index 11.
        val index = (group shl 3) + bitIndex
        target.g = index
        val element = set.g.b[index]
        this.`$null` = scope
        iterator = target
        quantizedBitmap = set
        bitmap = metadata
        lastGroup = last
        currentX = group
        slot = current
        bitCount = count
        bit = bitIndex
        initialized = true
        // All position fields must be stored before this call, because a later q call resumes from
        // them after COROUTINE_SUSPENDED is returned.
        scope.b(element, this)
        return COROUTINE_SUSPENDED
    }
}
