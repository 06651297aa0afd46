/*
 * Describes one file part for BodyContent.buildDataPart. It holds an optional file name, an
 * optional MIME type, and a source whose stream supplies the content. The content defaults to an
 * empty source when no constructor argument sets it.
 */
package com.garrolor.furnitourrauch.data.webservice.service

import com.garrolor.furnitourrauch.common.data.EmptyInputStreamSource
import com.garrolor.furnitourrauch.common.data.InputStreamSource

class DataPart {
    var fileName:String? = null
    var content:InputStreamSource = EmptyInputStreamSource()
    var mimeType:String? = null

    constructor() {}
    constructor(fileName: String?, content: InputStreamSource) {
        initData(fileName, content)
    }

    constructor(fileName: String?, content: InputStreamSource, mimeType: String?) {
        initData(fileName, content)
        this.mimeType = mimeType
    }

    private fun initData(name: String?, data: InputStreamSource) {
        fileName = name
        content = data
    }
}
