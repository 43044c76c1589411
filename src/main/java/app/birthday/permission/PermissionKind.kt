/*
 * The reminder permissions the settings page diagnoses, and one row's result: which permission
 * and whether the app holds it.
 */
package app.birthday.permission

enum class PermissionKind { NOTIFICATIONS, EXACT_ALARM, FULL_SCREEN_INTENT, BATTERY_OPTIMIZATION }

data class PermissionRequest(val kind: PermissionKind, val granted: Boolean)
