package unnamed;

// Stand-in for an observed operation's metric event.
public class MetricEvent {
}
