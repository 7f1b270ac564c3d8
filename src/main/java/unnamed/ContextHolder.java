package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** Lambdas over the application context the graph builds with; kind 0 gives this installation's device id, kind 1 the context. */
public final class ContextHolder implements Function0<Object> {
    /** The context a blocking library call runs in (kotlinx's empty context). */
    public static final kotlin.coroutines.CoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    public final Context appContext;
    public final byte kind;

    public ContextHolder(Context appContext, byte kind) {
        this.appContext = appContext;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1: the context itself (the settings store's file is made in it).
        if (kind == 1) {
            return appContext;
        }
        // Made once per installation and kept, so the account server sees one device across sign-ins.
        SharedPreferences prefs = appContext.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
