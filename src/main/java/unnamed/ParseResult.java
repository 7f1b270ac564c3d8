package unnamed;

/** Result of SubscriptionParser.parse: a SuccessResult or an ErrorResult. */
public interface ParseResult {
}
