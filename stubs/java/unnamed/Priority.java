package unnamed;

// Stand-in: Compose foundation's MutatePriority under a renamed name.
public enum Priority {
    Default, UserInput, PreventUserInput
}
