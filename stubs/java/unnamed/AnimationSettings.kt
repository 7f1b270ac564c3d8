package unnamed

// Stand-in: Compose's AnimationSpec as a call passes it, under a renamed name.
interface AnimationSettings
