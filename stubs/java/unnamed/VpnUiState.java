package unnamed;

// The home screen's fixed colours (a static holder); R8 merged a connect screen's state (its connection state) under
// the name.
public final class VpnUiState {
    public static final long accentConnected = ColorValue.fromArgb(0xff3ddc84);
    public static final long accentPending = ColorValue.fromArgb(0xffffb547);
    public static final long neutral = ColorValue.fromArgb(0xff9aa3b2);
    public static final long emblemGradientStart = ColorValue.fromArgb(0xff2563eb);
    public static final long emblemGradientEnd = ColorValue.fromArgb(0xff22c1c3);
    public static final long taglineDark = ColorValue.fromArgb(0xff8b95a7);
    public static final long taglineLight = ColorValue.fromArgb(0xff5b6475);

    public final ConnectionState connectionState;

    public VpnUiState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }
}
