package unnamed;

/** ConversionReason's companion. */
public final class ConversionReasonCompanion {
}
