/*
 * Parses one complete invoice JSON, then variants with one key edited each time. It checks the
 * defaults for absent optional keys and the IllegalArgumentException message for each refused
 * shape.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The keys an invoice reply must hold, and the amounts that must come as digit strings. */
class InvoiceParserTest {
    /**
     * Every amount is given as a JSON string of digits, the form that parseInvoice accepts.
     */
    private val complete = """{"invoice_id":"inv_1","status":"awaiting_payment","network":"bsc-mainnet","asset":"USDT",
        "recipient_address":"0xabc","amount_base_units":"5000000000000000000","expected_micro_usd":"5000000",
        "chosen_micro_usd":"5000000","expires_at":"2030-01-01T00:00:00Z"}"""

    /**
     * Copies the parsed object into a mutable map, lets the caller edit it and parses the edited
     * copy, so each case differs from complete by one key.
     */
    private fun invoice(edit: MutableMap<String, JsonElement>.() -> Unit = {}): Invoice =
        InvoiceParser.parseInvoice(JsonObject(Json.parseToJsonElement(complete).jsonObject.toMutableMap().apply(edit)))

    @Test
    fun aCompleteInvoiceParsesWithDefaultsForTheOptionalKeys() {
        val parsed = invoice()
        assertEquals(InvoiceStatus.AWAITING_PAYMENT, parsed.status)
        // decimals is absent and so reads as 0; result is absent and so is null.
        assertEquals(0, parsed.decimals)
        assertNull(parsed.result)
    }

    @Test
    fun missingRequiredKeysAndAmountsNotGivenAsDigitStringsAreRefused() {
        assertEquals("missing recipient_address",
            assertThrows(IllegalArgumentException::class.java) { invoice { remove("recipient_address") } }.message)
        // The bare number 5 is refused because the amount must be a digit string.
        assertEquals("bad amount amount_base_units",
            assertThrows(IllegalArgumentException::class.java) { invoice { put("amount_base_units", JsonPrimitive(5)) } }.message)
        assertEquals("missing balance_after", assertThrows(IllegalArgumentException::class.java) {
            // A result that is present must itself be complete, so one lacking balance_after is
            // refused.
            invoice { put("result", Json.parseToJsonElement("""{"credited_micro_usd":"1","debt_repaid_micro_usd":"0"}""")) }
        }.message)
    }
}
