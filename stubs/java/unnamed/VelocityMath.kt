package unnamed

// Stand-in: Compose's Velocity.times on a packed velocity (two floats) under a renamed holder.
object VelocityMath {
    @JvmStatic
    fun times(factor: Float, velocity: Long): Long {
        val x = Float.fromBits((velocity ushr 32).toInt()) * factor
        val y = Float.fromBits(velocity.toInt()) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
