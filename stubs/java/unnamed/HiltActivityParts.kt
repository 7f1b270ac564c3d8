package unnamed

// Stand-ins: Hilt's pieces around the generated activity component (FeatureFlagSource): its entry
// point and injector interfaces, the retained component it is built over, and the view model key
// map it gives.

interface ActivityEntryPoint

interface FragmentFactoryEntryPoint

interface ViewFactoryEntryPoint

interface ActivityInjector

/** The activity-retained component (Hilt's ActivityRetainedC), over the app's component. */
class RetainedComponent(@JvmField val appComponent: Any?)

/** The view model keys the activity component gives (a map of key to TRUE). */
class KeyMap(@JvmField val map: Map<String, Boolean>)

/** Hilt's LazyClassKeyProvider markers, read before the keys are put. */
object SharedStatics {
    @JvmField
    val keyMarker = 0

    /** The animator property a duration converter reports as changed. */
    @JvmField
    val durationProperty = "duration"
}

object KeyMarkers {
    @JvmField
    val marker = 0
}
