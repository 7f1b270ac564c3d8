/*
 * Per-activity callbacks that update the shared AppLifecycleTracker after an activity resumes or
 * starts.
 */
package unnamed;

import android.app.Activity;

public final class PostActivityCallbacks extends ActivityCallbacks {
   final AppLifecycleTracker owner;

   public PostActivityCallbacks(AppLifecycleTracker owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onActivityPostResumed(Activity activity) {
      this.owner.dispatchStart();
   }

   @Override
   public void onActivityPostStarted(Activity activity) {
      AppLifecycleTracker tracker = this.owner;
      tracker.startCount += 1;
      // Fires only when the count rises to 1 while dispatchPending is set, which onActivityStopped
      // does when the count reaches zero; clearing the flag stops repeats.
      if (tracker.startCount == 1 && tracker.dispatchPending) {
         tracker.registry.handleEvent(LifecycleEvent.ON_START);
         tracker.dispatchPending = false;
      }

   }
}
