package unnamed;

/** The DNS list check's result when an entry is no address; number is that entry. */
public final class PhoneNumberFound {
    public final String number;

    public PhoneNumberFound(String number) {
        this.number = number;
    }
}
