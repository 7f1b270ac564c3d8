package unnamed;

/** ConversionKind's companion. */
public final class ConversionKindCompanion {
}
