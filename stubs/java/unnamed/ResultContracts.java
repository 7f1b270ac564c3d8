package unnamed;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

// Stand-in for AndroidX's ActivityResultContracts (kind 2, StartActivityForResult): the intent in, the activity's result out.
public final class ResultContracts {
    public final byte kind;

    public ResultContracts(byte kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Instrumentation.ActivityResult parseResult(int resultCode, Intent intent) {
        return new Instrumentation.ActivityResult(resultCode, intent);
    }
}
