package unnamed;

/** The AmneziaWG feature a parameter belongs to. */
public enum ParamCategory {
    JUNK_PACKETS,
    MESSAGE_PADDING,
    CUSTOM_HEADERS,
    SIGNATURE_PACKETS,
    HEADER_PROTECTION,
    CONTENT_PADDING,
    CUSTOM_TIMINGS,
    RANDOM_TRAILERS,
    COOKIES_DISABLED,
    NONE
}
