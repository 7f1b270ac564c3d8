package unnamed;

// Stand-in for an animator's property listener: told when a property of the animator changes.
public interface DurationListener {
    void onChanged(AnimationDriver animator, Object property, Object value);
}
