/*
 * Parses a stored profile's INI text into sections and writes the interface and peer keys as the
 * engine's UAPI lines, collecting each peer's allowed IPs as routes. Every missing or unusable
 * item is gathered so that one ComposeFailed names them all. Otherwise DNS and MTU are chosen by
 * precedence and all the parts go into one TunnelConfig.
 */
package unnamed

import java.net.Inet6Address
import java.net.InetAddress
import java.util.Base64

/**
 * Turns a stored WireGuard/AmneziaWG profile (its .conf text) and the connection settings into
 * the engine's UAPI settings and the VPN interface's addresses, DNS servers, routes and MTU.
 */
object DocumentComposer {
    /** The AmneziaWG interface keys the engine takes as they are. */
    private val obfuscationKeys = setOf(
        "jc", "jmin", "jmax", "s1", "s2", "s3", "s4", "h1", "h2", "h3", "h4", "i1", "i2", "i3", "i4", "i5",
    )

    private const val DEFAULT_MTU = 1420

    fun resolve(profile: ServerConfig, secret: ProfileSecret, settings: StoredSettings): ComposeResult {
        // A wiped secret throws IllegalStateException here rather than producing ComposeFailed.
        if (secret.isWiped) error("ProfileSecret has already been wiped")
        val sections = parse(String(secret.chars))
        val iface = sections.firstOrNull { it.first == "interface" }?.second
            ?: return ComposeFailed(listOf("Interface"))
        val peers = sections.filter { it.first == "peer" }.map { it.second }
        if (peers.isEmpty()) return ComposeFailed(listOf("Peer"))
        val reasons = ArrayList<String>()
        val uapi = StringBuilder()
        hexKey(iface["privatekey"])?.let { uapi.append("private_key=").append(it).append('\n') } ?: reasons.add("PrivateKey")
        for ((key, value) in iface) {
            // Keys are written in their lower-case parsed form, in the profile's order, with
            // values untouched; for example, Jc = 4 becomes jc=4.
            if (key in obfuscationKeys) uapi.append(key).append('=').append(value).append('\n')
        }
        uapi.append("replace_peers=true\n")
        val routes = ArrayList<String>()
        for (peer in peers) {
            hexKey(peer["publickey"])?.let { uapi.append("public_key=").append(it).append('\n') } ?: reasons.add("PublicKey")
            // A preshared key is optional, but once present it must decode to 32 bytes or the
            // profile is rejected.
            peer["presharedkey"]?.let { psk -> hexKey(psk)?.let { uapi.append("preshared_key=").append(it).append('\n') } ?: reasons.add("PresharedKey") }
            endpoint(peer["endpoint"])?.let { uapi.append("endpoint=").append(it).append('\n') } ?: reasons.add("Endpoint")
            peer["persistentkeepalive"]?.toIntOrNull()?.let { uapi.append("persistent_keepalive_interval=").append(it).append('\n') }
            uapi.append("replace_allowed_ips=true\n")
            // Each allowed IP becomes both an allowed_ip line and a route of the VPN interface.
            for (ip in list(peer["allowedips"])) {
                uapi.append("allowed_ip=").append(ip).append('\n')
                routes.add(ip)
            }
        }
        val addresses = list(iface["address"])
        if (addresses.isEmpty()) reasons.add("Address")
        // Reasons are returned only after every peer has been checked, so all of them are listed
        // in order, for example [PublicKey, Endpoint].
        if (reasons.isNotEmpty()) return ComposeFailed(reasons)
        // The connection settings' DNS servers and MTU, when set, take the place of the profile's.
        val dns = settings.dnsServers.ifEmpty { list(iface["dns"]).ifEmpty { profile.dnsServers } }
        // Precedence runs settings, then profile record, then the .conf line, then 1420; with no
        // settings MTU, a null profile.mtu and MTU = 1280, the result is 1280.
        val mtu = settings.mtu ?: profile.mtu ?: iface["mtu"]?.toIntOrNull() ?: DEFAULT_MTU
        val config = TunnelConfig(
            profile.displayName(),
            ProfileSecretCompanion.of(uapi.toString()),
            mtu,
            addresses,
            dns,
            routes,
            emptyList(),
        )
        return Composed(config)
    }

    /** Sections of INI text, in order, with lower-case keys. */
    private fun parse(text: String): List<Pair<String, Map<String, String>>> {
        val sections = ArrayList<Pair<String, MutableMap<String, String>>>()
        for (raw in text.lineSequence()) {
            // A value containing # is cut at that character too.
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            if (line.startsWith("[") && line.endsWith("]")) {
                sections.add(line.substring(1, line.length - 1).trim().lowercase() to LinkedHashMap())
            } else if ('=' in line && sections.isNotEmpty()) {
                sections.last().second[line.substringBefore('=').trim().lowercase()] = line.substringAfter('=').trim()
            }
        }
        return sections
    }

    private fun list(value: String?): List<String> =
        value?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /** A base64 WireGuard key as the engine's hex, or null when it is not a 32-byte key. */
    private fun hexKey(value: String?): String? {
        val bytes = runCatching { Base64.getDecoder().decode(value ?: return null) }.getOrNull() ?: return null
        if (bytes.size != 32) return null
        // %02x gives two digits even for a negative byte, so 32 bytes become 64 hex characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /** host:port with the host resolved to an address, as the engine takes it. */
    private fun endpoint(value: String?): String? {
        val text = value ?: return null
        // Splitting at the last colon keeps a bracketed IPv6 host's inner colons, as in
        // [fd00::1]:51820.
        val colon = text.lastIndexOf(':')
        if (colon <= 0) return null
        val port = text.substring(colon + 1).toIntOrNull()?.takeIf { it in 1..65535 } ?: return null
        val host = text.substring(0, colon).removePrefix("[").removeSuffix("]")
        // An unresolvable host yields null, which becomes an Endpoint reason.
        val address = runCatching { InetAddress.getByName(host) }.getOrNull() ?: return null
        val hostAddress = address.hostAddress ?: return null
        return if (address is Inet6Address) "[$hostAddress]:$port" else "$hostAddress:$port"
    }
}

sealed interface ComposeResult

class Composed(val config: TunnelConfig) : ComposeResult

class ComposeFailed(val reason: List<String>) : ComposeResult
