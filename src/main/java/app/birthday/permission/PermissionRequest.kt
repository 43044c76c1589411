/*
 * A permission the reminders depend on, and whether the app holds it; the settings page lists one
 * request per kind and opens the matching system page for it.
 */
package app.birthday.permission

enum class PermissionKind { NOTIFICATIONS, EXACT_ALARM, FULL_SCREEN_INTENT, BATTERY_OPTIMIZATION }

data class PermissionRequest(val kind: PermissionKind, val granted: Boolean)
