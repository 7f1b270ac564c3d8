package unnamed;

// Stand-in: the callback run once a sheet move ends (Compose material3) under a renamed name.
public interface DoneCallback {
    void onDone();
}
