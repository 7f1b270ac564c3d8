package unnamed;

/** Stand-in for Room's DelegatingOpenHelper: a support helper wrapping another one. */
public interface DelegatingHelper extends SupportDatabase {
    SupportDatabase delegate();
}
