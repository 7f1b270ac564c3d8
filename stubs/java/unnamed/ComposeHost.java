package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

// Stand-in for Compose's ComposeView: composes its content into a UiNode tree (no layout, measuring or drawing); any state write recomposes it from the root on the main looper.
public class ComposeHost extends FrameLayout {
    private static final List<ComposeHost> LIVE = new ArrayList<>();
    private static boolean observing;

    private final Composer composer = new Composer(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object content;
    private Object parent;
    private UiNode screen = new UiNode("Screen");
    private boolean scheduled;
    private boolean composing;
    /** Back handlers the last composition registered (BackHandler, NavHost); the last one added handles back first. */
    private final List<Object> backHandlers = new ArrayList<>();

    public ComposeHost(Context context) {
        super(context);
    }

    public final void setParentCompositionContext(Object parent) {
        this.parent = parent;
    }

    public final void setContent(Object content) {
        this.content = content;
        if (isAttachedToWindow()) {
            recompose();
        }
    }

    /** The activity hosting this view. */
    public final Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (LIVE) {
            LIVE.add(this);
            if (!observing) {
                observing = true;
                Snapshot.Companion.registerGlobalWriteObserver(state -> {
                    scheduleAll();
                    return Unit.INSTANCE;
                });
                Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
                    scheduleAll();
                    return Unit.INSTANCE;
                });
            }
        }
        recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (LIVE) {
            LIVE.remove(this);
        }
        composer.dispose();
        screen = new UiNode("Screen");
    }

    private static void scheduleAll() {
        List<ComposeHost> hosts;
        synchronized (LIVE) {
            hosts = new ArrayList<>(LIVE);
        }
        for (ComposeHost host : hosts) {
            host.schedule();
        }
    }

    /** One recomposition on the main looper, however many writes come before it runs. */
    public final void schedule() {
        synchronized (this) {
            if (scheduled || composing) {
                return;
            }
            scheduled = true;
        }
        handler.post(() -> {
            synchronized (this) {
                scheduled = false;
            }
            recompose();
        });
    }

    /** Composes the content from the root now. */
    public final void recompose() {
        Snapshot.Companion.sendApplyNotifications();
        synchronized (this) {
            composing = true;
        }
        backHandlers.clear();
        try {
            screen = composer.compose(content);
        } finally {
            synchronized (this) {
                composing = false;
            }
        }
    }

    /** Registers a back handler for this composition (a function returning whether it handled back). */
    public final void addBackHandler(Object handler) {
        backHandlers.add(handler);
    }

    /** Back: the last registered handler that takes it; false when none does. */
    public final boolean back() {
        for (int i = backHandlers.size() - 1; i >= 0; i--) {
            if (Boolean.TRUE.equals(UiNode.call(backHandlers.get(i)))) {
                return true;
            }
        }
        return false;
    }

    /** The screen as last composed. */
    public final UiNode screen() {
        return screen;
    }

    /** The compose host of an activity's content view, if it has one. */
    public static ComposeHost of(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content != null && content.getChildAt(0) instanceof ComposeHost ? (ComposeHost) content.getChildAt(0) : null;
    }
}
