/*
 * Lists the app areas that can write log entries; each entry is tagged with one of these, as
 * LogAction does with Action.
 */
package com.garrolor.furnitourrauch.data.logfile

/**Ein Modul, das zum Logging beitragen kann
 *
 */
enum class LogModule {
	Default, Action, App, Camera, ExportSettings, GpsLocalisator, Handover,
	ImportSettings, LoadTour, LogfileViewer, Mainmenu, MessageDialog, MessageInfo, Photolisting,
	Photopicker, SendTour, Settings, Takeover, TransferIO, UnloadingPackages, UnloadingPoint,
	Webservice
}
