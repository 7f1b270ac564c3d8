/*
 * Sends an account event to the account API at most once per calendar day per user, giving up
 * after three attempts, with progress kept in SharedPreferences as "date|attempts|sent" under one
 * key per event and user. Each event name has its own Mutex, so calls for the same event run one
 * after another and do not mix their reads and writes of that record. A call loads the session and
 * today's record, runs the caller's check, confirms the session stamp has not changed, stores the
 * new attempt, and then posts the event. It marks the record as sent on success or on HTTP 401 or
 * 422. check lets continuation-passing callers run sendEvent.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Log
import com.belnenex.vpn.data.account.AccountApi
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** Sends each account event at most once a day per user, giving up after three attempts. */
class AccountEventSender(
    val sessionProvider: () -> SessionInfo?,
    val elapsedProvider: () -> Long,
    val accountRepository: AccountApi,
    @JvmField val prefs: SharedPreferences,
) {
    /**
     * Dates use the Moscow zone, so the daily reset of attempts happens at that zone's midnight,
     * not the device's.
     */
    val dateProvider: () -> LocalDate = { LocalDate.now(moscowZone) }

    /**
     * Only these two names are accepted, because getValue in sendEvent throws
     * NoSuchElementException for any other name before any lock is taken.
     */
    val sentFlags: Map<String, Mutex> = mapOf(
        "vpn_ok" to (Mutex()),
        "app_open" to (Mutex()),
    )

    suspend fun sendEvent(eventName: String, tokenProvider: suspend () -> Boolean) {
        val flag = sentFlags.getValue(eventName)
        // The lock is held across every suspension point below, so a second caller waits and then
        // reads the record the first caller wrote.
        flag.lock()
        try {
            // Without a session nothing is sent and no attempt is counted; the finally block still
            // unlocks.
            val session: SessionInfo = sessionProvider.invoke() ?: return
            val dateKey: String = eventName + ":" + session.userId
            val date: String = dateProvider.invoke().toString()
            val stored: String? = withContext(Dispatchers.IO) { prefs.getString(dateKey, null) }

            // Stored as "date|attempts|sent"
            var saved: DailyState? = null
            if (stored != null) {
                // A stored value that does not split into exactly three parts, or whose middle
                // part is not an integer, is treated as no record.
                val parts = stored.split('|').takeIf { it.size == 3 }
                if (parts != null) {
                    val attempts = parts[1].toIntOrNull()
                    if (attempts != null) {
                        saved = DailyState(date = parts[0], attempts = attempts, sent = parts[2] == "1")
                    }
                }
            }
            // A record from an earlier day is replaced, so attempts restart at 0; for example, a
            // stored "D|3|0" written on a past day D allows sending again today.
            val state = saved?.takeIf { it.date == date } ?: DailyState(date = date, attempts = 0, sent = false)
            if (state.sent || state.attempts >= 3) return

            // A failed check returns without counting an attempt, so it can be retried any number
            // of times that day.
            if (!tokenProvider()) {
                val line = Redactor.redactSensitive(eventName + ": check failed; nothing sent")
                Log.i("AccountEvents", line)
                AppLogger.log('I', "AccountEvents", line)
                return
            }
            // The stamp saved with the session must still match the provider's current value after
            // the suspending check; otherwise the event is dropped and no attempt is counted.
            if (elapsedProvider.invoke() != session.sessionStamp) {
                val line = Redactor.redactSensitive(eventName + ": the session changed meanwhile; dropped")
                Log.i("AccountEvents", line)
                AppLogger.log('I', "AccountEvents", line)
                return
            }

            // The attempt is counted and written before posting, so if postEvent throws, the
            // attempt still counts toward the limit of three.
            val attempt = state.copy(attempts = state.attempts + 1)
            withContext(Dispatchers.IO) {
                prefs.edit()
                    .putString(dateKey, "${attempt.date}|${attempt.attempts}|${if (attempt.sent) "1" else "0"}")
                    .apply()
            }

            val result = accountRepository.postEvent(session.token, eventName)
            // This is null unless the result is an ApiError.
            val httpCode = (result as? ApiError)?.code
            // 401 and 422 also count as done so the event is not retried
            val delivered = result is ApiSuccess<*> || httpCode == 401 || httpCode == 422
            // Any other outcome leaves sent as "0", so later calls that day retry until attempts
            // reach 3.
            if (delivered) {
                val done = attempt.copy(sent = true)
                withContext(Dispatchers.IO) {
                    prefs.edit()
                        .putString(dateKey, "${done.date}|${done.attempts}|${if (done.sent) "1" else "0"}")
                        .apply()
                }
            }
            Log.d("AccountEvents", Redactor.redactSensitive("$eventName: delivered=$delivered, result=$result, state=$attempt"))
        } finally {
            flag.unlock()
        }
    }

    /** [sendEvent] called the compiled way, with its continuation; [probe] is the check, a suspend function reference. */
    @Suppress("UNCHECKED_CAST")
    fun check(eventName: String, probe: Any, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { sendEvent(eventName, probe as suspend () -> Boolean) }

    companion object {
        val moscowZone: ZoneId = ZoneId.of("Europe/Moscow")
    }
}
