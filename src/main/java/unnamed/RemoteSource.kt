package unnamed

/** A debug tool that sends a text request to its service and gives the answer. */
class RemoteSource(@JvmField val api: Api) {
    class Api(@JvmField val service: Service)

    fun interface Service {
        suspend fun request(text: String): Any?
    }
}
