/*
 * Turns a nullable connection type into a localized label from the string resources, with null
 * shown as the shared empty-value text.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

class DisplayConnectionType {
    companion object {
        fun display(type: Connection.Type?): String {
            // The when covers null and every enum constant, so a new Type constant stops
            // compilation until it gets a label.
            return when (type) {
                null -> Strings.get(R.string.common_item_emptyvalue)
                Connection.Type.FTP -> Strings.get(R.string.connection_type_ftp)
                Connection.Type.FTPS -> Strings.get(R.string.connection_type_ftps)
                Connection.Type.SFTP -> Strings.get(R.string.connection_type_sftp)
            }
        }
    }
}
