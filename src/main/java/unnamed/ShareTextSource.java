package unnamed;

import kotlin.coroutines.Continuation;

/** Gives the text a share sheet sends (a suspending call in its compiled form). */
public interface ShareTextSource {
    Object load(Continuation completion);
}
