package unnamed;

/** The base ConfigurationWrapper hands its operation to. */
public class DelegateBase {
    public final BiOperation operation;

    public DelegateBase(BiOperation operation) {
        this.operation = operation;
    }
}
