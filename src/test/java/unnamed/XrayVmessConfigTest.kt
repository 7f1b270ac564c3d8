package unnamed

import java.time.Instant
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The vmess user of the Xray config writes alterId only for a link's aid above 0, and security "auto" when scy is blank. */
class XrayVmessConfigTest {
    private fun user(aid: String, fragment: String = ""): JsonObject {
        val link = "vmess://" + Base64.getEncoder().encodeToString(
            """{"add":"de.example.net","port":443,"id":"b831381d-6324-4d53-ad4f-8cda48b30811","aid":"$aid","scy":" "}""".toByteArray()) + fragment
        val server = ServerConfig("p1", "VMess DE", null, Protocol.VMESS, true, "de.example.net", 443, null, null, null,
            emptyList(), emptyList(), emptyList(), null, null, null, null, null, false, false, emptySet(), emptySet(), Instant.EPOCH, Instant.EPOCH)
        val result = ShareLinkParser.buildConfig(server, ProfileSecretCompanion.of(link), null, 10808) as ConfigSuccess
        val config = Json.parseToJsonElement(String(result.profile.secret.chars)).jsonObject
        val vnext = config["outbounds"]!!.jsonArray[0].jsonObject["settings"]!!.jsonObject["vnext"]!!.jsonArray[0].jsonObject
        return vnext["users"]!!.jsonArray[0].jsonObject
    }

    @Test
    fun alterIdOnlyAboveZero() {
        assertEquals("2", user("2")["alterId"]!!.jsonPrimitive.content)
        assertEquals("auto", user("2")["security"]!!.jsonPrimitive.content)
        assertFalse(user("0").containsKey("alterId"))
        // A stored link that carries a fragment after its base64 body builds the same user.
        assertEquals(user("2"), user("2", "#VMess%20DE"))
    }
}
