/*
 * Builds the ongoing notifications the VPN services show, all on one low-importance channel. Every
 * public builder goes through the private builder, which sets the icon and a tap action that opens
 * the app's launch activity. That builder also uses a title that falls back to the app name, and
 * the public builders add a disconnect action that starts the given service with its action
 * string. The channel has to exist, through createChannels or ensureChannel, before these
 * notifications are posted on Android versions that require channels.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.belnenex.vpn.R
import com.belnenex.vpn.vpn.AwgVpnService

/** The VPN services' notifications: the foreground one while a tunnel runs and its status updates. */
class VpnNotifications(private val context: Context) {
    /**
     * Throws at construction if the system returns no NotificationManager, so later calls use it
     * without checks.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    fun createChannels() {
        // Creating a channel whose id already exists does not add a second one, so repeat calls
        // are harmless.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.notification_channel_vpn), NotificationManager.IMPORTANCE_LOW),
        )
    }

    fun ensureChannel() = createChannels()

    /** The AmneziaWG service's notification while it starts; no title yet when it resumes. */
    fun buildForeground(title: String?, style: Int): Notification =
        builder(title, context.getString(R.string.vpn_status_connecting), style)
            .addAction(disconnect(NotificationAction(AwgVpnService::class.java, "com.belnenex.vpn.action.DISCONNECT")))
            .build()

    /**
     * setWhen takes the verified link's instant, so the notification shows that time rather than
     * the moment it was built.
     */
    fun buildStatus(title: String, text: String, style: Int, link: VerifiedLink): Notification =
        builder(title, context.getString(R.string.vpn_status_connected) + " · " + text, style)
            .setWhen(link.at.toEpochMilli())
            .addAction(disconnect(NotificationAction(AwgVpnService::class.java, "com.belnenex.vpn.action.DISCONNECT")))
            .build()

    /** The sing-box service's notification, its disconnect action going to [action]. */
    fun buildNotification(profileName: String, action: NotificationAction): Notification =
        builder(profileName, context.getString(R.string.vpn_status_connected), defaultStyle)
            .addAction(disconnect(action))
            .build()

    /** The sing-box service's status: connected, or its link unconfirmed. */
    @Suppress("UNUSED_PARAMETER")
    fun build(profileName: String, snapshot: TrafficStats?, action: NotificationAction, link: ConnectionLink): Notification {
        // Any link other than UnconfirmedLink counts as connected, and the traffic snapshot is not
        // shown.
        val status = if (link is UnconfirmedLink) R.string.link_unconfirmed else R.string.vpn_status_connected
        return builder(profileName, context.getString(status), defaultStyle).addAction(disconnect(action)).build()
    }

    private fun builder(title: String?, text: String, style: Int): Notification.Builder {
        // Every notification uses request code 0 here, so they all share one matching
        // PendingIntent that opens the app.
        val open = PendingIntent.getActivity(
            context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE,
        )
        // A null or empty title falls back to the app name. Ongoing keeps the user from swiping it
        // away, and alert-once lets status rebuilds update it silently.
        return Notification.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.brand_emblem_mask)
            .setContentTitle(title?.takeUnless { it.isEmpty() } ?: context.getString(R.string.app_name))
            .setContentText(text)
            .setColor(style)
            .setContentIntent(open)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
    }

    private fun disconnect(action: NotificationAction): Notification.Action {
        // Request code 1 keeps this intent apart from the content intent. Different action strings
        // still give distinct intents, because the action takes part in intent matching.
        val intent = PendingIntent.getService(
            context, 1, Intent(context, action.targetClass).setAction(action.action), PendingIntent.FLAG_IMMUTABLE,
        )
        return Notification.Action.Builder(null, context.getString(R.string.action_disconnect), intent).build()
    }

    companion object {
        /**
         * This channel id is shared by createChannels and every builder. Renaming it would leave
         * the old channel behind on devices that already have it.
         */
        private const val CHANNEL = "vpn"

        /** The notification's accent colour (none). */
        @JvmField
        val defaultStyle = 0
    }
}

/** A notification action: the service it starts and with what action. */
class NotificationAction(val targetClass: Class<*>, val action: String)
