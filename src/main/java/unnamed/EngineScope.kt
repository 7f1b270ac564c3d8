package unnamed

/** The stored settings as the engines and the VPN service reach them. */
class EngineScope(@JvmField val store: ChainContinuation)
