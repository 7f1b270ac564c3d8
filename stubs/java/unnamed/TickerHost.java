package unnamed;

// Stand-in: the holder of a once-a-second clock's side job under a renamed name.
public interface TickerHost {
}
