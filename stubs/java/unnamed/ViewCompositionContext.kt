package unnamed

import android.view.View
import com.belnenex.vpn.R

// Stand-in: Compose's findViewTreeCompositionContext (the tag a view carries) under a renamed holder.
object ViewCompositionContext {
    @JvmStatic
    fun of(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}
