package unnamed;

/** The DNS field's check result shown under it (null while the list is fine). */
public interface DnsSetting {
}
