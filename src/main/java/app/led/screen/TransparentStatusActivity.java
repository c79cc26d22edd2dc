/*
 * Base activity that, on creation, makes the status bar fully transparent and lays content out
 * beneath it. It then pads the R.id.status_bar view by the status-bar height so that view's
 * children start below the bar. The height comes from window insets on API 30 and above.
 * Otherwise, or when the insets report zero, it comes from the system "status_bar_height"
 * dimension.
 */
package app.led.screen;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import base.CompatActivity;

import com.xxsd.kuailehuihuazhan.R;

public class TransparentStatusActivity
extends CompatActivity {
    public void applyTransparentStatusBar() {
        Window window = this.getWindow();
        // 通知系统，允许应用内容延伸到状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );
        // 禁止应用内容延伸到状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 设置显示允许延伸到状态栏，且保持这种状态，不被某些事件（如界面切换）而改变
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        // 再次清除半透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 标记窗口由自身绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色为“完全透明”
        window.setStatusBarColor(Color.parseColor("#00000000"));

        // 在现有标志上追加全屏布局与稳定布局标志
        int flags = window.getDecorView().getSystemUiVisibility();
        // OR-ing into the current visibility flags keeps any other system UI flags already set on
        // the decor view.
        flags = flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags);

        // 获取状态栏视图并设置高度
        View statusBarView = findViewById(R.id.status_bar);
        // A layout without a status_bar view skips the padding step entirely.
        if (statusBarView != null) {
            int statusBarHeight = 0;
            // Build.VERSION_CODES.R is API 30, the first level with getCurrentWindowMetrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
                Insets insets = windowMetrics.getWindowInsets().getInsets(
                        WindowInsets.Type.statusBars()
                );
                statusBarHeight = insets.top;
            }

            // The resource fallback also runs on API 30 and above when the insets report a top of
            // 0.
            if (statusBarHeight == 0) {
                try {
                    Resources resources = getResources();
                    // getIdentifier returns 0 when the name is not found. getDimensionPixelSize
                    // then throws, and the catch leaves the height at 0.
                    int resourceId = resources.getIdentifier(
                            "status_bar_height",
                            "dimen",
                            "android"
                    );
                    statusBarHeight = resources.getDimensionPixelSize(resourceId);
                } catch (Exception ex) {
                    // 捕获可能的异常并记录
                    ex.printStackTrace();
                }
            }

            // 使用计算出的高度更新状态栏到指定视图
            statusBarView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so status_bar is found only if a content view
        // containing it has already been set by then.
        applyTransparentStatusBar();
    }
}
