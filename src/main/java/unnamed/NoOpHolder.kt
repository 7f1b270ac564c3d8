package unnamed

/** The graph's binding 41: a holder with nothing in it (its view model is not in the app). */
class NoOpHolder
