package unnamed;

// Stand-in for Compose's Recomposer.State under a renamed name (the state its shutdown sets).
public enum ProbeSessionState {
    ShutDown
}
