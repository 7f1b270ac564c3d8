package unnamed;

// Stand-in: the receiver of collected interactions (Compose foundation) under a renamed name.
public interface EventSink {
    void accept(Object interaction);
}
