// Stand-in for the kotlinx.serialization.json file class R8 left under this name (read only to load it).
package unnamed;

public final class ParserConfig {
}
