package unnamed

// Stand-in: kotlin.NoWhenBranchMatchedException under a renamed name.
typealias UnmatchedBranchException = NoWhenBranchMatchedException
