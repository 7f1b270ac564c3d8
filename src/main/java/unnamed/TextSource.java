package unnamed;

/**
 * A message a screen shows (a form check's or a request's outcome): its text as the screen's resources
 * give it. SentinelValue.resolveText reads it.
 */
public interface TextSource {
    String resolve(android.content.res.Resources resources);
}
