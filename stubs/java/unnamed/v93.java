package unnamed;

// Stand-in: Compose's TextInputService (R8 name); there is no IME on this host.
public final class v93 {
}
