/*
 * Wraps a screen's content in a Material 3 Scaffold whose top app bar shows the title, a back
 * arrow that calls onDismiss, and optionally one text action on the right. The caller's modifier
 * goes to a Box around the content rather than to the Scaffold. The Scaffold's inner padding is
 * passed to the content lambda, which must apply that padding itself to stay clear of the top bar.
 */
package ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 全屏页面骨架 - 顶部导航栏
 *
 * @param title 页面标题
 * @param onDismiss 返回按钮回调
 * @param modifier 内容区域修饰符
 * @param topBarAction 顶部栏右侧操作回调（可选）
 * @param actionText 顶部栏右侧操作文本（可选）
 * @param content 页面内容
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullScreenPage(
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    topBarAction: (() -> Unit)? = null,
    actionText: String? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (topBarAction != null && actionText != null) {
                        TextButton(onClick = topBarAction) {
                            Text(actionText)
                        }
                    }
                }
            )
        },
        content = { innerPadding ->
            Box(modifier = modifier) {
                content(innerPadding)
            }
        }
    )
}
