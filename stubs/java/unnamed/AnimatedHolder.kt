package unnamed

// Stand-in: a Compose node holding an Animatable (renamed).
class AnimatedHolder(@JvmField val animatable: Any)
