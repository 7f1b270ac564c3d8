package unnamed

import com.belnenex.vpn.awgnative.AwgNative

/** The diagnostics screen's AmneziaWG check: loads wg-go and reads its version. */
class SimpleAction(private val kind: Byte) : ZeroArgFunction {
    override fun invoke(): Any = "library loaded, version " + AwgNative.INSTANCE.version()
}
