package app.led.screen

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import c1.q3_2
import com.xxsd.kuailehuihuazhan.R
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

// 文字输入区：输入框 + 右侧"确认文字"按钮，输入为空时显示提示文字。
class TextInputContent(
    private val state: UiState,
    private val viewModel: SettingsViewModel,
    private val context: Context
) : (Function2<Composer, Int, Unit>, Composer, Int) -> Unit {
    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // Mask 14 keeps bits 1 to 3. When they are all zero, 4 or 2 is added from
        // composer.l(innerTextField). For example, 0 becomes 4 or 2.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.l(innerTextField)) 4 else 2
        }
        // Mask 91 is 64+16+8+2+1. For example, changed 18 (16 plus 2) with composer.t() true takes
        // the first branch.
        if ((changed and 91) == 18 && composer.t()) {
            composer.B()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.c
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 0.0f, 1)
            val borderColor = s1.x_2.e
            // The same 8f is used for the border corner and as the second value passed with 12f.
            val corner = 8f
            val rowModifier = androidx.compose.foundation.layout.b_2.f(
                n0.j_2.a(fillWidth, 1f, borderColor, u0.g_2.a(corner)),
                12f,
                corner
            )
            val verticalAlignment = n1.b_2.a_2.f

            // 横向布局：输入框区域 + 确认按钮
            composer.e(693286680)
            val rowMeasurePolicy = q0.w0_2.a(q0.b_2.b, verticalAlignment, composer, 48)
            composer.e(-1323940314)
            val rowKeyHash = c1.i_2.a(composer, 0)
            val rowLocals = composer.F()
            // This one nodeFactory is used for both the row and the inner box.
            val nodeFactory = h2.e_2.a_2.b_4
            val rowContent = f2.y_2.b(rowModifier)
            // Any other type returned by composer.v() ends in c1.i_2.b() and then a
            // NullPointerException.
            if (composer.v() !is c1.e_2) {
                c1.i_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.y(nodeFactory)
            } else {
                composer.H()
            }
            val setMeasurePolicy = h2.e_2.a_2.f_4
            q3_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = h2.e_2.a_2.e_4
            q3_2.a(composer, rowLocals, setLocals)
            val setKeyHash = h2.e_2.a_2.i
            // The key hash is written on the first pass or when the stored value differs from
            // rowKeyHash.
            if (composer.n() || composer.f() != rowKeyHash) {
                n0.n0_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            rowContent.invoke(n0.m0_2.a(composer, "composer", composer), composer, 0)
            composer.e(2058660585)

            // 输入框区域占满剩余宽度
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            val weightElement = LayoutWeightElement(1.0f, true)
            modifier.c(weightElement)
            composer.e(733328855)
            val boxMeasurePolicy = q0.d_2.d(n1.b_2.a_2.b, false, composer, 0)
            composer.e(-1323940314)
            val boxKeyHash = c1.i_2.a(composer, 0)
            val boxLocals = composer.F()
            val boxContent = f2.y_2.b(weightElement)
            if (composer.v() !is c1.e_2) {
                c1.i_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.y(nodeFactory)
            } else {
                composer.H()
            }
            q3_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
            q3_2.a(composer, boxLocals, setLocals)
            if (composer.n() || composer.f() != boxKeyHash) {
                n0.n0_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            boxContent.invoke(n0.m0_2.a(composer, "composer", composer), composer, 0)
            composer.e(2058660585)
            // Only bits 1 to 3 of changed, the ones set for innerTextField, are passed on.
            innerTextField.invoke(composer, changed and 14)
            composer.e(-816833456)
            // The hint shows only for an empty string; spaces alone hide it.
            if (state.inputText.length == 0) {
                androidx.compose.material3.k1_2.b(
                    "请输入文字内容",
                    null,
                    s1.x_2.d,
                    a3.r_2.b(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3462,
                    0,
                    131058
                )
            }
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()
            // Tapping this icon is where ConfirmTextAction runs; typing alone only changes
            // inputText.
            n0.o0_2.a(
                l2.b_2.a(
                    R.mipmap.ic_ding_main_letter,
                    composer,
                    0
                ), "确认文字", androidx.compose.foundation.g_2.c(
                    androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.b_2.h(
                            modifier,
                            2f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14
                        ), 16f
                    ), false, null, null, ConfirmTextAction(
                        viewModel,
                        context
                    ), 7
                ), null, null, 0.0f, null, composer, 56, 120
            )
            composer.L()
            composer.M()
            composer.L()
            composer.L()
        }
    }
}
