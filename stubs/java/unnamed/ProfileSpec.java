package unnamed;

// Stand-in: a navigation destination's route spec (renamed Navigation class): its id and the
// destination it resolves to.
public class ProfileSpec {
    public int id;

    public Object resolve(int id) {
        return this.id == id ? this : null;
    }
}
