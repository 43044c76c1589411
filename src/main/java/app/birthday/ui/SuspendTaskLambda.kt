/*
 * Performs one of four separate actions chosen by taskKind. Both arguments are typed Any and cast
 * inside each branch, so the caller must pass the matching types or a ClassCastException is
 * thrown. Kinds 0 and 1 act on Compose state and a permission launcher and return Unit. All other
 * kinds run a call chain on n21 and k21 and return the n21 produced by d().
 */
package app.birthday.ui

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.android.gms.internal.ads.j21
import com.google.android.gms.internal.ads.k21
import com.google.android.gms.internal.ads.n21
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 通用挂起任务包装器，根据 taskKind 参数分发到对应的异步操作
 * 覆盖的场景包括：
 * - taskKind=0: 用 State 中的 ID 集合重建选中状态表
 * - taskKind=1: 未获得通讯录权限时请求该权限
 * - taskKind=2: 从广告质量数据表中移除指定查询 ID 的条目
 * - 其他: 按查询 ID 写入广告质量数据
 */
class SuspendTaskLambda(
        private val taskKind: Int,
        private val dataComputed: Any,
        private val dataInput: Any
) : suspend (CoroutineScope) -> Unit {
    /** The compiled suspend-lambda form (captures, completion, kind) that LaunchedEffect callers use. */
    @Suppress("UNUSED_PARAMETER")
    constructor(dataComputed: Any, dataInput: Any, completion: Continuation<*>?, taskKind: Int) :
            this(taskKind, dataComputed, dataInput)

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    /**
     * Casts to generic types check only the raw class, so wrong element types surface later, when
     * the values are used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any {
        when (taskKind) {
            // 清空选中状态表后，把集合中的每个 ID 标记为选中
            0 -> {
                val ids = dataComputed as SnapshotStateMap<String, Boolean>
                val selectedIds = dataInput as State<Set<String>>
                // Clearing before filling drops IDs that are not in the set. For example, map {a,
                // b} with set {b, c} ends as {b=true, c=true}.
                ids.clear()
                selectedIds.value.forEach { id -> ids[id] = true }
            }
            // 尚无通讯录权限时发起权限请求
            1 -> {
                val hasPermission = dataInput as MutableState<Boolean>
                // The launcher only runs when the flag is false, so an existing grant causes no
                // new request.
                if (!hasPermission.value) {
                    (dataComputed as ActivityResultLauncher<String>)
                            .launch(Manifest.permission.READ_CONTACTS, null)
                }
            }
            // 移除指定查询 ID 的广告质量数据，返回新构建的消息
            2 -> {
                val db = (dataComputed as n21).r() as k21
                val contactId = dataInput as String
                // b() is called before h is read and d() after the change; the else branch keeps
                // the same order.
                db.b()
                (db.h as n21).D().remove(contactId)
                return db.d() as n21
            }
            // 以查询 ID 为键写入广告质量数据，返回新构建的消息
            else -> {
                val db = (dataComputed as n21).r() as k21
                val contact = dataInput as j21
                // The key comes from the argument's own C(), not from a separate parameter.
                val id = contact.C()
                db.b()
                (db.h as n21).D().put(id, contact)
                return db.d() as n21
            }
        }
        // Only kinds 0 and 1 reach this point; the other branches return earlier.
        return Unit
    }
}
