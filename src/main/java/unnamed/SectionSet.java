package unnamed;

import java.util.ArrayList;

/** The sections of a config text: the first [Interface] (or null) and every [Peer]. */
public final class SectionSet {
    public final ConfigSection interfaceSection;
    public final ArrayList peerSections;

    public SectionSet(ConfigSection interfaceSection, ArrayList peerSections) {
        this.interfaceSection = interfaceSection;
        this.peerSections = peerSections;
    }
}
