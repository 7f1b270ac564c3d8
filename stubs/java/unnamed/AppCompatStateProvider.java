package unnamed;

import android.os.Bundle;

import android.app.Activity;

// Stand-in for AppCompatActivity's saved state provider: the delegate keeps no state of its own here, so it saves an empty bundle.
public final class AppCompatStateProvider {
    public final Activity activity;

    public AppCompatStateProvider(Activity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
