// Stand-in for the library mode enums R8 merged under this name (the HTTP client builder's mode,
// the input mode the settings wait names).
package unnamed;

public enum Mode {
    DEFAULT,
    PreventUserInput
}
