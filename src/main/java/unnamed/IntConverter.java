package unnamed;

/**
 * Converts int values in both directions, with separate low and high conversion variants.
 */
public interface IntConverter {
    int convert(int value);

    int convertBack(int value);

    int convertLow(int value);

    int convertHigh(int value);
}
