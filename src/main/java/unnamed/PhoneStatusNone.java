package unnamed;

/** More DNS entries than the four allowed. */
public final class PhoneStatusNone implements DnsSetting {
    public static final PhoneStatusNone INSTANCE = new PhoneStatusNone();

    private PhoneStatusNone() {
    }
}
