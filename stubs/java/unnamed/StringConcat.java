package unnamed;

// Stand-in: R8-outlined string concatenation.
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInts(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
