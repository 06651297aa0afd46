/*
 * Wraps one JSON object and exposes eight boolean settings, each created lazily from that same
 * object under its own key on first access, so unread settings never build a wrapper. The
 * companion's get turns a null object into a null result instead of an empty configuration.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import org.json.JSONObject

/**
 * UnloadingPoint
 * In UnloadingPoint wird die UnloadingPoint Konfiguration beinhaltet.
 */
class UnloadingPoint(
    val json: JSONObject
) {
    //region Variablen
    val setAllChilds : CJBoolean by lazy { CJBoolean(json, "setAllChilds", true) }
    val chaoticUnload : CJBoolean by lazy { CJBoolean(json, "chaoticUnload", false) }
    val showAllUnloadingpoints : CJBoolean by lazy { CJBoolean(json, "showAllUnloadingpoints", false) }
    val showAllOrders : CJBoolean by lazy { CJBoolean(json, "showAllOrders", false) }
    val showAllPackages : CJBoolean by lazy { CJBoolean(json, "showAllPackages", false) }
    val singleOrderPicking : CJBoolean by lazy { CJBoolean(json, "singleOrderPicking", true) }
    val pitchAllocation : CJBoolean by lazy { CJBoolean(json, "pitchAllocation", true) }
    val setRamp : CJBoolean by lazy { CJBoolean(json, "setRamp", true) }
    //endregion

    //region Factory
    companion object {
        /**
         * Callers get null for a missing section and must handle it, because no empty JSONObject
         * is substituted here.
         */
        fun get(json: JSONObject?): UnloadingPoint? {
            if(json == null) return null
            return UnloadingPoint(json)
        }
    }
    //endregion
}
