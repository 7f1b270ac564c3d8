package unnamed

/** The outcome of an exclusive session action: done, or refused while another one runs. */
sealed interface ActionResult {
    data object Busy : ActionResult
}

data object RefreshCompleted : ActionResult
