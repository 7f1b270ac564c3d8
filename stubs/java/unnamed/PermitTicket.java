package unnamed;

// Stand-in: a renamed library pool's ticket: the generation it was taken in.
public final class PermitTicket {
    public final int generation;

    public PermitTicket(int generation) {
        this.generation = generation;
    }
}
