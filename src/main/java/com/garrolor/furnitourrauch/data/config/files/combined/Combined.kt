/*
 * Joins the remote configuration with the device configuration to find the client and connection
 * the user has selected. ClientFilter matches the device's selectedClientId against the remote
 * client list. ConnectionFilter first asks ClientFilter for that client, then finds the device's
 * Userclient entry with the same id and uses its selectedConnectionId. A connection can therefore
 * only be selected once a client is selected. Nothing is cached: each call searches the lists
 * again.
 */
package com.garrolor.furnitourrauch.data.config.files.combined

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.ConfigJson
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Client
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.devicejson.DeviceJson
import com.garrolor.furnitourrauch.data.config.files.devicejson.entries.Userclient
import com.garrolor.furnitourrauch.data.database.internal.NReport
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Class combining Remote and User Device Config
 */
class Combined(
    val fromRemote: ConfigJson,
    val user: DeviceJson
) {
    /**
     * Both filters keep a reference to this instance and read its two configs on each call, so
     * neither filter holds state of its own.
     */
    val clientFilter = ClientFilter(this)
    val connectionFilter = ConnectionFilter(this)

    class ClientFilter(val combined: Combined) {
        fun isSelected(client: Client): Boolean = client.id.value == combined.user.root.selectedClientId.value
        // find returns the first match, so if client ids repeat, the earliest client in the remote
        // list is the one used.
        fun selectedOrNull(): Client? = combined.fromRemote.root.clients.list.items.find { isSelected(it) }
        fun selectedOrThrow() = selectedOrNull()
            ?: throw ValidateException(message = Strings.get(R.string.clientselection_deny_noclientselected))
    }

    class ConnectionFilter(val combined: Combined) {
        /**
         * Device entries are tied to remote clients only by equal id values. If the ids differ,
         * the client has no device entry.
         */
        fun userclientOrNull(client: Client): Userclient? =
            combined.user.root.clients.list.items.find { client.id.value == it.id.value }

        fun isSelected(client: Client, connection: Connection): Boolean {
            // If the device has no entry for this client, none of its connections counts as
            // selected.
            val userClient = userclientOrNull(client) ?: return false
            return (userClient.selectedConnectionId.value == connection.id.value)
        }

        fun selectedOrNull(): Connection? {
            // Returns null if no client is selected, or if none of that client's connections has
            // the id stored as the device's selectedConnectionId.
            val client = combined.clientFilter.selectedOrNull() ?: return null
            return client.connections.list.items.find { isSelected(client, it) }
        }

        fun selectedOrThrow() = selectedOrNull()
            ?: throw ValidateException(message = Strings.get(R.string.settings_user_connections_fragment_no_connection_selected))

        /**
         * Shows the ValidateException's message through the handler and returns null, so callers
         * only need to check for null.
         */
        fun selectedOrShowMessage(handler: ToastMessages.Handler): Connection? {
            try {
                return selectedOrThrow()
            } catch (cde: ValidateException) {
                cde.showMessage(handler)
                return null
            }
        }

        fun enabledOnly(): MutableList<Connection> {
            // A new list is built on each call. It stays empty when no client is selected, even if
            // connections exist.
            val result = mutableListOf<Connection>()
            val client = combined.clientFilter.selectedOrNull() ?: return result
            for (conn in client.connections.list.items) {
                if (conn.enabled.value) result.add(conn)
            }
            return result
        }

        fun reportConnection(sec: NReport.Report.Section) {
            // Reads the selection from App.config.combined, not from the enclosing instance.
            val con = App.config.combined.connectionFilter.selectedOrNull()
            // Both branches write the same five keys in the same order. Only CN, H and AM change:
            // for example, a selected active-mode connection gives AM "1", while no selection
            // gives empty CN and H and AM "0".
            if (con == null) {
                sec.pairsAdd("CN", "")
                sec.pairsAdd("H", "")
                sec.pairsAdd("AM", "0")
                sec.pairsAdd("NA", "0")
                sec.pairsAdd("NH", "")
            } else {
                sec.pairsAdd("CN", con.name.value)
                sec.pairsAdd("H", con.ftp.host.value)
                sec.pairsAdd("AM", con.ftp.modeIsActive.iif("1", "0"))
                sec.pairsAdd("NA", "0")
                sec.pairsAdd("NH", "")
            }
        }
    }
}
