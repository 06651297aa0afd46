/*
 * Lets implementers expose a title-click observable whose events carry no payload.
 */
package com.garrolor.furnitourrauch.ui.common

import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable

interface TitleClickEventInterface {
    val titleClickEvent: RepositoryObservable<Unit>
}
