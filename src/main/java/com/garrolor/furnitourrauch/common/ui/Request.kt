/*
 * Names request identifiers, with None meaning no request.
 */
package com.garrolor.furnitourrauch.common.ui

class Request
{
    enum class ID
    {
        None,

        DELETE_PERMISSION_REQUEST
    }
}
