package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

// Stand-in for AndroidX EdgeToEdge's hidden probe view: runs the bar set-up again when the configuration (night mode) changes.
public final class InsetsProbeView extends View {
    public final Runnable applier;

    public InsetsProbeView(Runnable applier, Context context) {
        super(context);
        this.applier = applier;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applier.run();
    }
}
