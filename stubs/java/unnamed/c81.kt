package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

// Stand-in: Compose foundation's interactions under their R8 names (c81 Interaction; ka2, la2, ja2
// press, release, cancel; p11, q11 hover enter and exit; ss0, ts0 focus and unfocus).
typealias c81 = Interaction
typealias ka2 = PressInteraction.Press
typealias la2 = PressInteraction.Release
typealias ja2 = PressInteraction.Cancel
typealias p11 = HoverInteraction.Enter
typealias q11 = HoverInteraction.Exit
typealias ss0 = FocusInteraction.Focus
typealias ts0 = FocusInteraction.Unfocus
