/*
 * Runs one restore from a document URI and reports through onResult exactly once. If the user is
 * not Pro, it reports a failure result. If the import succeeds, it passes on the repository's own
 * result. If the import throws, it reports a failure result carrying the exception message.
 * Because invoke is suspending, it must be called from a coroutine.
 */
package app.birthday.ui

import android.net.Uri
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayDataIO
import kotlinx.coroutines.CoroutineScope

/**
 * 从文件 URI 恢复数据的协程
 */
class RestoreFromUriCoroutine(
        private val controller: BirthdayViewModel,
        private val onResult: (BirthdayDataIO.RestoreResult) -> Unit,
        private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Pro 已到期时拒绝导入
        if (!controller.isProUser()) {
            onResult(
                    BirthdayDataIO.RestoreResult(
                            success = false,
                            error =
                                    controller
                                            .context()
                                            .getString(R.string.s352_Pro已到期)
                    )
            )
            // Returning here means the repository is never touched for users who are not Pro.
            return
        }
        try {
            // 从 URI 导入数据
            val rawResult = controller.repository.restoreFromUri(uri)
            onResult(rawResult)
        } catch (e: Exception) {
            onResult(
                    BirthdayDataIO.RestoreResult(
                            success = false,
                            error =
                                    controller
                                            .context()
                                            .getString(
                                                    R.string.s353_导入异常详情,
                                                    e.message ?: ""
                                            )
                    )
            )
        }
    }
}
