package unnamed

// Stand-in: the input gate a merged library lambda (VerifyLoginCoroutine kind 2) releases once its wait is over.
fun interface InputGate {
    fun release()
}
