/*
 * Draws one 36 dp rounded square per index of shapes, with its icon when it has one. It is
 * highlighted when its id matches selectedShape, and taps go to onShapeSelected.
 */
package app.led.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.base.toolslibrary.activity.led.beans.ShapeBean

/**
 * List item for shapes
 */
class ShapeListItem(
    private val shapes: List<ShapeBean>,
    private val selectedShape: ShapeBean?,
    private val onShapeSelected: (ShapeBean) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val shape = shapes[index]
        // Only id is compared here, unlike color swatches, which also compare type; a null
        // selection highlights nothing.
        val isSelected = selectedShape != null && selectedShape.id == shape.id
        // Background and icon tint switch together: a selected item gets the highlight color with
        // a light gray icon, others half-transparent gray with a dark gray icon.
        val bgColor = if (isSelected) {
            Color(0xFF95D3F3)
        } else {
            Color.Gray.copy(alpha = 0.5f)
        }

        // The clip comes before background and clickable, so both the fill and the touch feedback
        // follow the 8 dp corners.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(bgColor)
                .clickable { onShapeSelected(shape) },
            contentAlignment = Alignment.Center
        ) {
            // -1 means the shape has no icon
            if (shape.iconRes != -1) {
                // The description includes the id, so id 3 reads "Shape 3".
                Icon(
                    painter = painterResource(id = shape.iconRes),
                    contentDescription = "Shape ${shape.id}",
                    tint = if (isSelected) Color.LightGray else Color.DarkGray
                )
            }
        }
    }
}
