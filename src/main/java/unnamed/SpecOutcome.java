package unnamed;

/** A share link's Xray outbound while ShareLinkParser builds it: OkResult or ConfigError. */
public interface SpecOutcome {
}
