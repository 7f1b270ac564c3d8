package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for an operation observer: records metric events and hands errors on.
public final class OpObserver {
    /** The recorded metrics. */
    public static final class Metrics {
        public final List<MetricEvent> events = new ArrayList<>();

        public void record(MetricEvent event) {
            events.add(event);
        }
    }

    public final Metrics metrics = new Metrics();
    public final List<ErrorEvent> errors = new ArrayList<>();

    public void onError(ErrorEvent event) {
        errors.add(event);
    }
}
