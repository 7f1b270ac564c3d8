/*
 * Runs a synchronous RequestWorker load as a Callable, with mode choosing how data is passed. Mode
 * 0 wraps a single RequestSpec in a one-element unmodifiable list; any other mode passes data as
 * an ArrayList and turns any Throwable into a LoadResult with code -3.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {

    public final Context context;

    public final String path;

    public final int level;

    public final Object data;

    public final byte mode;

    public ConfigLoadTask(String path, Context context, Object data, int level, byte mode) {
        this.mode = mode;
        this.path = path;
        this.context = context;
        this.data = data;
        this.level = level;
    }

    @Override
    public final Object call() {
        byte type = this.mode;

        final String path = this.path;
        final Context context = this.context;
        final Object data = this.data;
        final int level = this.level;
        switch (type) {
            case 0:
                final Object[] os = new Object[1];
                // The cast throws ClassCastException if data isn't a RequestSpec, and null data
                // fails requireNonNull below.
                os[0] = (RequestSpec) data;

                Collection collection = new ArrayList(os.length);
                for (Object o : os) {
                    Objects.requireNonNull(o);
                    collection.add(o);
                }

                collection = Collections.unmodifiableList((List) collection);
                // Unlike the other mode, failures from loadSync here propagate out of call.
                return RequestWorker.loadSync(path, context, (List<RequestSpec>) collection, level);

            default:
                LoadResult result;
                try {
                    result = RequestWorker.loadSync(path, context, (ArrayList) data, level);
                } catch (Throwable e) {
                    result = new LoadResult(-3);
                }

                return result;
        }
    }
}
