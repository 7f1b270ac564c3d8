package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's layout/semantics node: what a user sees and can use, rebuilt each composition; prints as "the screen".
public final class UiNode {
    public final String kind;
    public final List<UiNode> children = new ArrayList<>();
    public UiNode parent;
    public String text;
    public String description;
    public Object onClick;
    public Object onValueChange;
    public Object value;
    public Boolean checked;
    public boolean selected;
    public boolean enabled = true;
    public boolean heading;
    public String role;
    public Object modifier;
    public Object measurePolicy;

    public UiNode(String kind) {
        this.kind = kind;
    }

    public UiNode add(UiNode child) {
        child.parent = this;
        children.add(child);
        return child;
    }

    /** Reads what a modifier chain carries for a user: click handler, description, role, state. */
    public void applyModifier(Object modifier) {
        this.modifier = modifier;
        if (modifier instanceof Modifier) {
            ((Modifier) modifier).applyTo(this);
        }
    }

    /** Own text, else the texts of non-clickable descendants joined (what a clickable item reads as). */
    public String label() {
        if (text != null) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        for (UiNode c : children) {
            if (c.onClick != null || c.onValueChange != null) {
                continue;
            }
            String l = c.label();
            if (l != null && !l.isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(l);
            }
        }
        return sb.length() > 0 ? sb.toString() : description;
    }

    private boolean shown() {
        if (text != null || description != null || onClick != null || onValueChange != null || checked != null) {
            return true;
        }
        for (UiNode c : children) {
            if (c.shown()) {
                return true;
            }
        }
        return false;
    }

    public String print() {
        StringBuilder sb = new StringBuilder();
        print(sb, 0);
        return sb.toString();
    }

    private void print(StringBuilder sb, int depth) {
        if (!shown()) {
            return;
        }
        boolean plain = text == null && description == null && onClick == null && onValueChange == null && checked == null;
        // A plain layout box with a single shown child adds nothing to read: print the child in its place.
        int shownChildren = 0;
        for (UiNode c : children) {
            shownChildren += c.shown() ? 1 : 0;
        }
        if (plain && shownChildren == 1 && depth > 0) {
            for (UiNode c : children) {
                c.print(sb, depth);
            }
            return;
        }
        sb.append("  ".repeat(depth)).append(kind);
        if (text != null) {
            sb.append(" \"").append(text).append('"');
        }
        if (description != null) {
            sb.append(" (").append(description).append(')');
        }
        if (onValueChange != null) {
            sb.append(" = \"").append(value).append('"');
        }
        if (checked != null) {
            sb.append(checked ? " [x]" : " [ ]");
        }
        if (selected) {
            sb.append(" selected");
        }
        if (onClick != null || onValueChange != null) {
            sb.append(enabled ? "" : " disabled");
        }
        if (onClick != null) {
            sb.append(" <tap>");
        }
        sb.append('\n');
        for (UiNode c : children) {
            c.print(sb, depth + 1);
        }
    }

    /** First node (depth first) whose text, description or label is the given one. */
    public UiNode find(String label) {
        if (label.equals(text) || label.equals(description)) {
            return this;
        }
        for (UiNode c : children) {
            UiNode n = c.find(label);
            if (n != null) {
                return n;
            }
        }
        if ((onClick != null || onValueChange != null) && label.equals(label())) {
            return this;
        }
        return null;
    }

    /** Taps the node with this label: the handler of the node or of its nearest clickable ancestor. */
    public boolean click(String label) {
        UiNode n = findTappable(label);
        if (n == null || !n.enabled) {
            return false;
        }
        call(n.onClick);
        return true;
    }

    /** The clickable node (or clickable ancestor) of the first node with this label that has one: a title never hides a button. */
    private UiNode findTappable(String label) {
        if (label.equals(text) || label.equals(description) || (onClick != null && label.equals(label()))) {
            for (UiNode n = this; n != null; n = n.parent) {
                if (n.onClick != null) {
                    return n;
                }
            }
        }
        for (UiNode c : children) {
            UiNode n = c.findTappable(label);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /** Types into the text field labelled so (by its label/placeholder text or its current value). */
    public boolean type(String label, String input) {
        UiNode n = find(label);
        while (n != null && n.onValueChange == null) {
            n = n.parent;
        }
        if (n == null) {
            n = firstField();
        }
        if (n == null || !n.enabled) {
            return false;
        }
        call(n.onValueChange, input);
        return true;
    }

    /** Calls a function object (the renamed function types are Kotlin functions) with the given arguments. */
    @SuppressWarnings("unchecked")
    public static Object call(Object f, Object... args) {
        switch (args.length) {
            case 0:
                return ((kotlin.jvm.functions.Function0<Object>) f).invoke();
            case 1:
                return ((kotlin.jvm.functions.Function1<Object, Object>) f).invoke(args[0]);
            case 2:
                return ((kotlin.jvm.functions.Function2<Object, Object, Object>) f).invoke(args[0], args[1]);
            case 3:
                return ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) f).invoke(args[0], args[1], args[2]);
            case 4:
                return ((kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) f).invoke(args[0], args[1], args[2], args[3]);
            default:
                return ((kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object>) f).invoke(args[0], args[1], args[2],
                        args[3], args[4]);
        }
    }

    private UiNode firstField() {
        if (onValueChange != null) {
            return this;
        }
        for (UiNode c : children) {
            UiNode n = c.firstField();
            if (n != null) {
                return n;
            }
        }
        return null;
    }
}
