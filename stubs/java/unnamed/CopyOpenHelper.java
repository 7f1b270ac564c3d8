package unnamed;

/** Stand-in for Room's PrePackagedCopyOpenHelper: a support helper that copies a bundled database first. */
public interface CopyOpenHelper extends SupportDatabase {
}
