/*
 * Lists the kinds of app-wide events that a MessageEvent can carry.
 */
package com.dormerio.module_edftranslator.event

enum class EventType {
    DeleteAllChatList,
    LoginSuccess,
    BluetoothPermission,
    UploadSuccess,
    SetTextSize,
    NetworkDisconnect,
    NetworkPoor,
    AppInBackground,
}
