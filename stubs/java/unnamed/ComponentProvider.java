package unnamed;

// Stand-in for Hilt's GeneratedComponentManager: a holder of the generated dependency component.
public interface ComponentProvider {
    Object generatedComponent();
}
