package unnamed;

import java.util.ArrayList;

/** What ConfigParser.parse(text) read, with a warning for each line it had to ignore. */
public final class ParsedSections {
    public final SectionSet sections;
    public final ArrayList warnings;

    public ParsedSections(SectionSet sections, ArrayList warnings) {
        this.sections = sections;
        this.warnings = warnings;
    }
}
