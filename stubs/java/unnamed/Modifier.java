package unnamed;

import java.util.Arrays;
import java.util.function.Consumer;

// Stand-in for Compose's Modifier: a chain of elements; what a user sees or uses (clicks, descriptions, state) goes to the node, layout and drawing elements are kept, not run.
public interface Modifier {
    Modifier NONE = new Empty() {
    };

    default Modifier then(Modifier other) {
        if (other == null || other instanceof Empty) {
            return this;
        }
        return new Chain(this, other);
    }

    /** Puts what this element carries for a user onto the node. */
    default void applyTo(UiNode node) {
    }

    /** The empty modifier (Modifier.Companion): chaining onto it gives the other modifier. */
    interface Empty extends Modifier {
        @Override
        default Modifier then(Modifier other) {
            return other == null ? this : other;
        }
    }

    final class Chain implements Modifier {
        public final Modifier outer;
        public final Modifier inner;

        public Chain(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void applyTo(UiNode node) {
            outer.applyTo(node);
            inner.applyTo(node);
        }
    }

    /** A layout, drawing or input element: kept with its arguments, not run. */
    class Kept implements Modifier {
        public final String name;
        public final Object[] args;

        public Kept(String name, Object... args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return name + Arrays.toString(args);
        }
    }

    /** An element a user meets (click, toggle, selection, description): sets it on the node. */
    final class Use implements Modifier {
        public final Consumer<UiNode> use;

        public Use(Consumer<UiNode> use) {
            this.use = use;
        }

        @Override
        public void applyTo(UiNode node) {
            use.accept(node);
        }
    }

    static Modifier of(Object modifier) {
        return modifier instanceof Modifier ? (Modifier) modifier : NONE;
    }

    static Modifier kept(Object modifier, String name, Object... args) {
        return of(modifier).then(new Kept(name, args));
    }

    static Modifier use(Object modifier, Consumer<UiNode> use) {
        return of(modifier).then(new Use(use));
    }

}
