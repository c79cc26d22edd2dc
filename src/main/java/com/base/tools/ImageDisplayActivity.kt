/*
 * Shows one drawable resource at full width under a colored title bar with a back arrow. onCreate
 * reads the title, bar color and resource id from the launching intent, sets up the status bar
 * through ImmersionBar, then passes the values to ImageScreen. ImageScreen puts TopBar in a
 * Scaffold and ImageContent below it. Tapping the arrow calls finish(), and a zero resource id
 * replaces the image with a gray notice.
 */
package com.base.tools

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gyf.immersionbar.ImmersionBar

/**
 * 图片展示页面
 * 用于显示单张图片，并提供返回按钮
 */
class ImageDisplayActivity : ComponentActivity() {

    private var title: String = ""
    /**
     * 0xFF4692F5 is above Int.MAX_VALUE, so Kotlin types the literal as Long; toInt() keeps the
     * same 32 bits, giving an opaque ARGB color (alpha FF) stored as a negative Int.
     */
    private var titleBackgroundColor: Int = 0xFF4692F5.toInt() // 默认蓝色
    private var imageResId: Int = 0
    private var enableZoom: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传递的参数
        title = intent.getStringExtra("title") ?: ""
        // Each extra falls back to the same default as its field, so a launch with no extras gives
        // an empty title, the blue bar and, with imageResId 0, the "not found" text.
        titleBackgroundColor = intent.getIntExtra("titleBackgroundColor", 0xFF4692F5.toInt())
        imageResId = intent.getIntExtra("imageResId", 0)
        enableZoom = intent.getBooleanExtra("enableZoom", true)

        // 状态栏设置
        val statusBar = ImmersionBar.with(this)
        // init() applies the settings made above, so it stays the last call.
        statusBar.barParams.barEnable = true
        statusBar.statusBarDarkFont(true, 0.2f)
        statusBar.init()

        setContent {
            ImageScreen(
                title = title,
                titleBackgroundColor = titleBackgroundColor,
                imageResId = imageResId,
                enableZoom = enableZoom
            )
        }
    }

    /**
     * 图片展示屏幕
     *
     * @param title 标题文字
     * @param titleBackgroundColor 标题区域背景色，默认为蓝色
     * @param imageResId 要展示的图片资源ID，如果为0则显示错误提示
     * @param enableZoom 是否启用缩放功能，当前版本暂未实现
     */
    @Composable
    fun ImageScreen(
        title: String = "",
        titleBackgroundColor: Int = 0xFF4692F5.toInt(),
        imageResId: Int = 0,
        enableZoom: Boolean = false
    ) {
        // The Scaffold measures TopBar, so the top of innerPadding equals the bar's full height
        // including the status bar inset; only top and bottom are applied, so the image keeps the
        // full screen width.
        Scaffold(
            topBar = {
                TopBar(
                    title = title,
                    titleBackgroundColor = titleBackgroundColor
                )
            }
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
            ) {
                // 主要内容区域
                ImageContent(
                    imageResId = imageResId,
                    enableZoom = enableZoom
                )
            }
        }
    }

    /**
     * 顶部导航栏
     *
     * @param title 导航栏标题
     * @param titleBackgroundColor 导航栏背景颜色
     */
    @Composable
    fun TopBar(
        title: String,
        titleBackgroundColor: Int
    ) {
        // statusBarsPadding comes after background, so the color also fills the status bar area
        // and the 50dp row sits below it; a 24dp status bar gives a 74dp colored bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(titleBackgroundColor))
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // 返回按钮
            Box(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { finish() }
                    .padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The 18dp start padding lies outside the clickable area, while the 12dp padding
                // after clickable lies inside it, so the tap target is 18 + 2×12 = 42dp square;
                // indication is null, so a tap shows no ripple.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "返回图标",
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
                )
            }

            // 标题
            Text(
                text = title,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * 图片内容区域
     *
     * @param imageResId 图片资源ID，如果为0则显示错误提示
     * @param enableZoom 是否启用缩放功能，当前版本暂未实现
     */
    @Composable
    fun ImageContent(
        imageResId: Int,
        enableZoom: Boolean = false
    ) {
        val scrollState = rememberScrollState()

        // Only 0 counts as missing; any other id goes straight to painterResource.
        if (imageResId != 0) {
            // 显示图片
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // verticalScroll gives the image unbounded height, so Fit scales it to the screen
                // width and the height follows the aspect ratio; an image three times taller than
                // wide on a 400dp-wide screen is drawn at 400dp by 1200dp and scrolls.
                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = "展示图片",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.Fit
                )
            }
        } else {
            // 图片资源ID为0时显示错误提示
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "图片资源未找到",
                    fontSize = 16.sp,
                    color = Color.Gray
                )
            }
        }
    }
}
