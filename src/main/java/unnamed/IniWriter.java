package unnamed;

/** Writes a config text from an [Interface] and one [Peer] section, as ConfigParser.parse reads it back. */
public final class IniWriter {

    private IniWriter() {
    }

    public static String render(ConfigSection interfaceSection, ConfigSection peerSection) {
        StringBuilder text = new StringBuilder();
        append(text, "[Interface]", interfaceSection);
        text.append('\n');
        append(text, "[Peer]", peerSection);
        return text.toString();
    }

    private static void append(StringBuilder text, String header, ConfigSection section) {
        text.append(header).append('\n');
        for (Object line : section.lines) {
            String[] pair = (String[]) line;
            text.append(pair[0]).append(" = ").append(pair[1]).append('\n');
        }
    }
}
