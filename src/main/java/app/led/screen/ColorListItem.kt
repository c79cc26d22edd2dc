/*
 * Draws one 24 dp circular swatch per index of colors, filled from the color's resource and ringed
 * when it matches selectedColor; taps go to onColorSelected.
 */
package app.led.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.base.toolslibrary.activity.led.beans.ColorBean

/**
 * List item for colors
 */
class ColorListItem(
    private val colors: List<ColorBean>,
    private val selectedColor: ColorBean?,
    private val context: Context,
    private val onColorSelected: (ColorBean) -> Unit
) {
    /**
     * Called by a lazy list once per index; an index outside colors makes the lookup throw.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val color = colors[index]
        // A match needs both id and type, so colors that share an id but differ in type are not
        // both ringed; a null selection rings none.
        val isSelected = selectedColor != null &&
                selectedColor.id == color.id &&
                selectedColor.type == color.type

        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(Color(ContextCompat.getColor(context, color.colorResId)))
                .clickable { onColorSelected(color) }
                .then(
                    if (isSelected) {
                        // Only the selected swatch adds this 2 dp ring; every other swatch appends
                        // an empty Modifier instead.
                        Modifier.border(2.dp, Color(0xFF95D3F3), CircleShape)
                    } else Modifier
                )
        )
    }
}
