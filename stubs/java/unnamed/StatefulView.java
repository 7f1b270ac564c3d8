package unnamed;

// Stand-in: Compose UI's NodeCoordinator under a renamed name; nothing is measured or drawn here.
public class StatefulView {
}
