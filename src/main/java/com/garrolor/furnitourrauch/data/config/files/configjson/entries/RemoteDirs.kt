package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

/**
 * Each entry is a remote directory name read from JSON, falling back to its default when the key
 * is missing.
 */
class RemoteDirs(val json: JSONObject) {
    // dir new deliveries work
    val in_ by lazy { CJString(json, "in", "IN") }

    // dir new deliveries work : Mit den Bildern für den Packvorgang
    val entladenBilderQuelle by lazy { CJString(json, "entladenBilderQuelle", "EntladenBilderQuelle") }

    // dir finished orders work
    val out_ by lazy { CJString(json, "out", "OUT") }

    // dir updateMDE
    val apps by lazy { CJString(json, "apps", "MDEProgramme") }

    // dir updatecriteria
    val criteria by lazy { CJString(json, "criteria", "MDEKriterien") }

    // dir exchange pictures and videos
    val exchange by lazy { CJString(json, "exchange", "Austausch") }

    // dir for reporting
    val reporting by lazy { CJString(json, "reporting", "Reporting") }

    companion object {
        /**
         * Returns null for a missing section, so callers must handle the absence of RemoteDirs.
         */
        fun get(json: JSONObject?): RemoteDirs? = if (json == null) null else RemoteDirs(json)
    }
}
