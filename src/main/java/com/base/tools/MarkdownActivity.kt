/*
 * Shows a Markdown document passed in through the launching Intent's "title" and "content" extras,
 * under a blue title bar with a back arrow. onCreate reads both extras into the fields, configures
 * the status bar with ImmersionBar, then sets the Compose content. MarkdownScreen puts TitleBar in
 * a Scaffold's top bar and MarkdownBody in the space left, where Markwon renders the text into a
 * classic TextView.
 */
package com.base.tools

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.TextView
import io.noties.markwon.Markwon
import com.gyf.immersionbar.ImmersionBar

/**
 * 显示markdown语法的文件
 */
class MarkdownActivity: ComponentActivity() {

    // 标题
    @JvmField
    var title: String = ""
    @JvmField
    var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title").toString()
        content = intent.getStringExtra("content").toString()
        // 配置状态栏
        ImmersionBar.with(this).apply {
            barParams.barEnable = true
            statusBarDarkFont(true, 0.2f)
            // init() applies the settings made above, so it has to stay the last call in this
            // block.
            init()
        }
        // 初始化UI
        setContent {
            MarkdownScreen(title, content)
        }
    }

    @Composable
    fun TitleBar(
        title: String) {
        // The background comes before statusBarsPadding, so the blue also fills behind the status
        // bar while the 50 dp height counts only below it; with a 24 dp inset the bar is 74 dp
        // tall.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFF4692F5))
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // 返回按钮
            Icon(
                modifier = Modifier
                    .padding(start = 30.dp)
                    .size(26.dp)
                    .align(Alignment.CenterStart)
                    .clickable {
                        // Tapping the arrow closes this activity.
                        finish()
                    },
                tint = Color.White,
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "返回图标"
            )
            // text
            Text(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                text = title,
                fontSize = 22.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun MarkdownScreen(title: String = "", content: String = "") {
        // The paddings given to the content lambda hold the top bar's height, so applying them to
        // the Box keeps the Markdown from starting underneath the title bar.
        Scaffold(
            topBar = {
                TitleBar(title = title)
            }
        ) { paddings ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(paddings)
            ) {
                MarkdownBody(content = content)
            }
        }
    }

    /**
     * factory builds the TextView once, with a text size in sp; update runs after it and again
     * whenever recomposition passes a different content, re-rendering the Markdown. Scroll comes
     * before padding, so the 16 dp inset scrolls with the text, and the TextView is measured at
     * its full height, so Compose does the scrolling, not the view.
     */
    @Composable
    fun MarkdownBody(content: String){
        // Markwon renders the Markdown into a TextView, hosted in Compose through AndroidView.
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            factory = { context -> TextView(context).apply { textSize = 16f } },
            update = { textView -> Markwon.create(textView.context).setMarkdown(textView, content) }
        )
    }

}
