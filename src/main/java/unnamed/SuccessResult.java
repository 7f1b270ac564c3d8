/*
 * Result of a successful parse, holding the detected link format and the parsed config, with value
 * equality over both.
 */
package unnamed;

public final class SuccessResult implements ParseResult {

    public final LinkKind format;
    public final ParsedConfig content;

    public SuccessResult(LinkKind format, ParsedConfig content) {
        this.format = format;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SuccessResult)) {
                return false;
            }
            SuccessResult successResult = (SuccessResult) obj;
            // The format is compared by identity and the content through equals; a null content
            // would throw here rather than compare.
            if (this.format != successResult.format || !this.content.equals(successResult.content)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The format is weighted by 31 and the content hash added, as in a data class with these
        // two fields in order.
        return this.content.hashCode() + (this.format.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(format=" + this.format + ", content=" + this.content + ')';
    }
}
