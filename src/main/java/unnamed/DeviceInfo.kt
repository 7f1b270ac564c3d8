package unnamed

/** This device as the account server knows it: a stable id and a name shown in the device list. */
data class DeviceInfo(@JvmField val deviceId: String, @JvmField val deviceName: String)
