package unnamed;

// Stand-in: a scroll session (Compose foundation) under a renamed name: the scroll scope it is
// bound to and the scope its block runs in.
public final class ScrollSession {
    public Object scrollScope;
    public final SessionScope sessionScope;

    public ScrollSession(SessionScope sessionScope) {
        this.sessionScope = sessionScope;
    }
}
