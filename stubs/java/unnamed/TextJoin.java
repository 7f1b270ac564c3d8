package unnamed;


// Stand-in: R8-outlined string concatenation.
public final class TextJoin {
    private TextJoin() {
    }

    public static String of(String first, String second, String third) {
        return first + second + third;
    }
}
