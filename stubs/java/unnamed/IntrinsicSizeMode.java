package unnamed;

// Stand-in for Compose's IntrinsicSize.
public enum IntrinsicSizeMode {
    Min,
    Max
}
