package unnamed;

// Stand-in: a base of kotlin.collections.SetsKt's file facade chain.
public abstract class SetFactories {
}
