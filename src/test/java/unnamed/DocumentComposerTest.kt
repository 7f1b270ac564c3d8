/*
 * Feeds one stored .conf for an AMNEZIA_WG profile, with different StoredSettings, through
 * DocumentComposer.resolve, then reads either the Composed config or the ComposeFailed reason.
 */
package unnamed

import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The connection settings and the AmneziaWG config: what DocumentComposer makes of a stored .conf and the connection settings. */
class DocumentComposerTest {
    private val profile = ServerConfig(
        "p1", "Office", null, Protocol.AMNEZIA_WG, true, "127.0.0.1", 51820, null, null, null,
        emptyList(), emptyList(), emptyList(), null, null, null, null, null, false, false,
        emptySet(), emptySet(), Instant.EPOCH, Instant.EPOCH,
    )
    private val conf = """
        [Interface]
        PrivateKey = YWFhYWFhYWFhYWFhYWFhYWFhYWFhYWFhYWFhYWFhYWE=
        Address = 10.9.0.2/32
        DNS = 10.9.0.53
        MTU = 1380
        Jc = 4

        [Peer]
        PublicKey = YmJiYmJiYmJiYmJiYmJiYmJiYmJiYmJiYmJiYmJiYmI=
        Endpoint = 127.0.0.1:51820
        AllowedIPs = 0.0.0.0/0, ::/0
    """.trimIndent()

    private fun compose(text: String, settings: StoredSettings) =
        DocumentComposer.resolve(profile, ProfileSecretCompanion.of(text), settings)

    @Test
    fun theConnectionSettingsDnsAndMtuTakeThePlaceOfTheProfiles() {
        // With no DNS or MTU in the settings, the .conf's own DNS and its MTU of 1380 are kept.
        val own = (compose(conf, StoredSettings(true)) as Composed).config
        assertEquals(listOf("10.9.0.53"), own.dnsServers)
        assertEquals(1380, own.mtu)

        // Values set in the settings replace only DNS and MTU; addresses and AllowedIPs still come
        // from the .conf.
        val set = (compose(conf, StoredSettings(true, dnsServers = listOf("10.8.0.1", "10.8.0.2"), mtu = 1280)) as Composed).config
        assertEquals(listOf("10.8.0.1", "10.8.0.2"), set.dnsServers)
        assertEquals(1280, set.mtu)
        assertEquals(listOf("10.9.0.2/32"), set.addresses)
        assertEquals(listOf("0.0.0.0/0", "::/0"), set.routes)
        val uapi = String(set.secret.chars)
        // The secret is UAPI text in which each key appears as 64 hex digits, with the private key
        // first and jc right after it.
        assertTrue(uapi, uapi.startsWith("private_key=" + "61".repeat(32) + "\njc=4\n"))
        assertTrue(uapi, uapi.contains("public_key=" + "62".repeat(32) + "\nendpoint=127.0.0.1:51820\n"))
    }

    @Test
    fun aConfigWithoutAPeerOrWithABrokenKeyIsRefused() {
        // Cutting the text before [Peer] leaves an interface with no peer, and the reason lists
        // the missing section.
        val noPeer = conf.substringBefore("[Peer]")
        assertEquals(listOf("Peer"), (compose(noPeer, StoredSettings(true)) as ComposeFailed).reason)
        // Shortening every YWFh run damages only the private key's base64, so the reason names
        // PrivateKey alone.
        val badKey = conf.replace("YWFh", "YW")
        assertEquals(listOf("PrivateKey"), (compose(badKey, StoredSettings(true)) as ComposeFailed).reason)
    }
}
