/*
 * Process-wide activity callbacks that maintain the counters of the shared AppLifecycleTracker. A
 * pause can schedule a delayed stop, a stop can emit ON_STOP, and each activity about to be
 * created gets a PostActivityCallbacks for the start side. On API levels below 29, the activity's
 * dispatch fragment is also wired to the tracker's start dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessActivityCallbacks extends ActivityCallbacks {
   final AppLifecycleTracker owner;

   public ProcessActivityCallbacks(AppLifecycleTracker owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      if (Build.VERSION.SDK_INT < 29) {
         int mode = DispatchFragment.mode;
         // The fragment registered under the fixed report tag receives the tracker's
         // startDispatcher as its listener.
         Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
         ((DispatchFragment)fragment).processListener = this.owner.startDispatcher;
      }

   }

   @Override
   public void onActivityPaused(Activity activity) {
      AppLifecycleTracker tracker = this.owner;
      tracker.stopCount += -1;
      if (tracker.stopCount == 0) {
         Handler handler = tracker.handler;
         // When the last paused count reaches zero, delayedStop runs on the tracker's handler 700
         // ms later rather than at once.
         handler.postDelayed(this.owner.delayedStop, 700L);
      }

   }

   @Override
   public void onActivityPreCreated(Activity activity, Bundle bundle) {
      ContentCaptureHelper.registerCallbacks(activity, new PostActivityCallbacks(this.owner));
   }

   @Override
   public void onActivityStopped(Activity activity) {
      AppLifecycleTracker tracker = this.owner;
      tracker.startCount += -1;
      // ON_STOP goes out only when the last started activity stops while firstStart is set.
      // Setting dispatchPending then lets the next start emit ON_START.
      if (tracker.startCount == 0 && tracker.firstStart) {
         tracker.registry.handleEvent(LifecycleEvent.ON_STOP);
         tracker.dispatchPending = true;
      }

   }
}
