/*
 * Declares the locations list: the view shows the given rows or an error, and the presenter
 * handles a tap on any row.
 */
package com.velvivia.consumervpn.presentation.features.home.servers

import com.velvivia.consumervpn.presentation.features.BaseContract
import com.velvivia.consumervpn.presentation.features.home.servers.adapter.ServerRowItem

interface ServersContract {

    interface View : BaseContract.View {
        fun showRows(rows: List<ServerRowItem>)
        fun showError(message: String?)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onRowClick(item: ServerRowItem)
    }
}
