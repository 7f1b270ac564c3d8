package unnamed

/** No default network. */
data object DisconnectedState : NetworkIdentity
