/*
 * Builds a scrolling settings screen with an LED preview, a text settings card, a background
 * settings card and a Start button. SettingsScreen collects the view model's uiState and passes
 * that one snapshot down to every section. No section keeps its own copy of a choice. Each tap or
 * keystroke goes to a SettingsViewModel handler, and the widgets show only what the next uiState
 * holds. The selectors share choiceColors for their highlight and SettingSection for their label
 * rows, so they look the same.
 */
package app.led.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.beans.ShapeBean
import led.ui.state.UiState
import led.ui.state.SettingsViewModel
import ui.marquee.MarqueeBanner
import com.xxsd.kuailehuihuazhan.R

/**
 * Emits a spacer and a card with no wrapping layout, so both become direct children of the
 * caller's Column. In SettingsScreen, the spacer gives a 20dp gap below the text settings card.
 */
@Composable
fun BackgroundSettings(
    uiState: UiState,
    viewModel: SettingsViewModel
) {
    Spacer(modifier = Modifier.height(20.dp))
    // The border comes after the horizontal padding, so it traces the card inside the 20dp inset.
    // The border uses a 20dp corner radius while the card's shape uses 15dp.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .border(1.dp, Color(0xFF6D78F5), RoundedCornerShape(20.dp)),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column {
            // Box draws its children in order, so the title Text is painted on top of the 76dp
            // header image and centred on it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.bjsz_background_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = "背景设置",
                    color = Color(0xFF1E1E1E),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The first value is horizontal padding (15dp) and the second is vertical padding
            // (20dp).
            Column(modifier = Modifier.padding(15.dp,20.dp)){
                Text(text = "背景样式", color = Color(0xFF484848), fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.width(70.dp))

                Spacer(modifier = Modifier.height(14.dp))

                // The selector gets the option list and the current choice from uiState. A tap
                // only reports the shape to the view model, so the highlight moves only once
                // uiState changes.
                ShapeSelector(shapes = uiState.shapeOptions, selectedShape = uiState.selectedShape, onShapeSelected = {viewModel.onShapeSelected(it)})

                // The empty content leaves just the label row with its 20dp top padding. The
                // colour picker is placed below the label, not beside it.
                SettingSection("背景颜色") {}
                ColorSelector(
                    solidColors = uiState.bgColorOptions,
                    gradientColors = uiState.bgGradientColorOptions,
                    selected = uiState.selectedBg,
                    onColorSelected = {viewModel.onBgColorSelected(it)}
                )
            }
        }
    }

}
/**
 * The highlighted button is the one whose id equals the selected shape's id. Only the id is
 * compared, so a different ShapeBean instance with the same id still counts as chosen.
 */
@Composable
fun ShapeSelector(shapes:List<ShapeBean>,selectedShape: ShapeBean?, onShapeSelected: (ShapeBean) -> Unit) {
    LazyRow(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Items have no key, so they are tracked by position. Reordering the list re-uses each
        // slot for whatever shape now sits there.
        items(shapes){ shape ->
            Button(
                onClick = {
                    onShapeSelected(shape)
                },
                colors = choiceColors(shape.id == selectedShape?.id),
            ) {
                // The label is the bean's toString(), so what the user reads is whatever ShapeBean
                // prints.
                Text(text = shape.toString())
            }
        }
    }
}

/** The chosen button takes the highlight colour of the other selectors; the rest keep the default. */
@Composable
private fun choiceColors(chosen: Boolean) = ButtonDefaults.buttonColors(containerColor = if (chosen) Color(0xFF95D3F3) else Color.Unspecified)

/**
 * Shows solid and gradient options in two horizontally scrolling rows, and both rows report to the
 * same onColorSelected callback. A bean is highlighted only when both its id and its type match
 * the selection. This means a solid and a gradient bean with the same id are told apart only by
 * type.
 */
@Composable
fun ColorSelector(
    solidColors: List<ColorBean>,
    gradientColors: List<ColorBean>,
    selected: ColorBean?,
    onColorSelected: (ColorBean) -> Unit
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color.LightGray.copy(alpha = 0.5f))
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("纯色", modifier = Modifier.width(40.dp), color = Color(0xFF484848), fontSize = 12.sp)
                Spacer(modifier = Modifier.width(18.dp))
            LazyRow (horizontalArrangement = Arrangement.spacedBy(10.dp)){
                // Items are built by index into the list, so the index must stay below
                // solidColors.size for the whole composition of this list.
                items(solidColors.size){ index ->
                    val color = solidColors[index]
                    Button(onClick = { onColorSelected(color) }, colors = choiceColors(color.id == selected?.id && color.type == selected.type)) {
                        Text(text = color.toString(), fontSize = 10.sp)
                    }
                }
            }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("渐变色", modifier = Modifier.width(40.dp), color = Color(0xFF484848), fontSize = 12.sp)
                Spacer(modifier = Modifier.width(18.dp))
                LazyRow (horizontalArrangement = Arrangement.spacedBy(10.dp)){
                    // Uses the same index-based lookup and the same id-plus-type highlight rule as
                    // the solid row. Only the source list differs.
                    items(gradientColors.size){ index ->
                        val color = gradientColors[index]
                        Button(onClick = { onColorSelected(color) }, colors = choiceColors(color.id == selected?.id && color.type == selected.type)) {
                            Text(text = color.toString(), fontSize = 10.sp)
                        }
                    }
            }
            }
        }
    }
}

/**
 * Entry point of the screen. collectAsStateWithLifecycle collects the view model's state only
 * while the lifecycle is at least STARTED, and it recomposes the whole tree whenever a new value
 * arrives.
 */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Box {
        // The Scaffold's container and content colours are transparent, so the light background
        // comes from the inner Box instead.
        Scaffold(
            topBar = { LedSettings() },
            containerColor = Color.Transparent,
            contentColor = Color.Transparent
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF3EFFF))
                    .padding(top = paddingValues.calculateTopPadding())
            ) {
                // One vertical scroll holds the preview, both cards and the Start button, so they
                // all scroll together. Only the Scaffold's top padding is applied, which keeps
                // content below the top bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // LED preview at the top
                    LedPreview(uiState)

                    // Text Settings
                    TextSettings(uiState, viewModel)

                    // Background Settings
                    BackgroundSettings(uiState, viewModel)

                    // Start passes the current LocalContext to the view model, the only place on
                    // this screen that gives it one.
                    Button(onClick = {viewModel.onStart(context)},
                        modifier = Modifier.fillMaxWidth().padding(20.dp).height(50.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF95D3F3))) {
                        Text(text = "Start")
                    }
                }
            }
        }
    }
}



/**
 * Direction is held as a plain string. "Left" and "Right" each highlight their own arrow, and any
 * other value leaves both arrows unhighlighted. A tap reports the literal string, so the caller
 * must use the same spelling.
 */
@Composable
fun ScrollDirectionSelector(
    selectedDirection: String,
    onDirectionSelected: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background comes before clickable, and the padding comes after it. The touch area
        // therefore includes the 10dp by 2dp padding around the icon.
        Box(
            modifier = Modifier
                .background(if(selectedDirection =="Left") Color(0xFF95D3F3) else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable { onDirectionSelected("Left") }
                .padding(horizontal = 10.dp, vertical = 2.dp)
        ) {
            Icon(
                painter = painterResource(R.mipmap.ic_arrow_left),
                contentDescription = "Scroll Left",
                tint = if(selectedDirection =="Left") Color.White else Color.Gray
            )
        }
        Box(
            modifier = Modifier
                .background(if(selectedDirection =="Right") Color(0xFF95D3F3) else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable { onDirectionSelected("Right") }
                .padding(horizontal = 10.dp, vertical = 2.dp)
        ) {
            Icon(
                painter = painterResource(R.mipmap.ic_arrow_right),
                contentDescription = "Scroll Right",
                tint = if(selectedDirection =="Right") Color.White else Color.Gray
            )
        }
    }
}

/**
 * Declared on RowScope so that weight(1f) can claim the space the parent row has left, in
 * SettingSection the width after the 70dp label and the 12dp spacer. Each option then takes an
 * equal share of that space.
 */
@Composable
fun RowScope.OptionRow(
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    ) {
    Row(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is matched by string equality. If two items have the same text, both are
        // highlighted, and both report the same value when tapped.
        items.forEach { item ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(if(item == selectedItem) Color(0xFF95D3F3) else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable {
                        onItemSelected(item)
                    }
                    .padding(vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {

            Text(
                text = item,
                color = if(item == selectedItem) Color.White else Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            }
        }
    }
}
/**
 * Label rows have a fixed 70dp label column, so every section's content starts at the same x
 * position. The content runs in RowScope, so it can use weight.
 */
@Composable
fun SettingSection(label: String, content: @Composable RowScope.() -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.width(70.dp), color = Color(0xFF484848), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.width(12.dp))
        content()
    }
}

/**
 * The text field is controlled. It shows uiState.inputText and sends each edit to onTextChanged.
 * Typed text appears only after the view model writes it back into uiState.
 */
@Composable
fun TextSettings(uiState: UiState, viewModel: SettingsViewModel) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .border(1.dp, Color(0xFF6D78F5), RoundedCornerShape(20.dp)),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.wbsz_background_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = "文本设置",
                    color = Color(0xFF1E1E1E),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Uses the same 15dp horizontal and 20dp vertical inset as the background card's body,
            // so the two cards line up.
            Column(modifier = Modifier.padding(15.dp,20.dp)){
                Text(
                    text = "文字内容",
                    modifier = Modifier.width(70.dp),
                    color = Color(0xFF484848),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(6.dp))
                // First Input Field
                BasicTextField(
                    value = uiState.inputText,
                    onValueChange = { viewModel.onTextChanged(it) },
                    textStyle = TextStyle(color = Color.Black, fontSize = 12.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(Color.Black),
                    decorationBox = { innerTextField ->
                        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                            // The decoration box draws the field, and the helper gets
                            // innerTextField. That helper must place innerTextField, or the
                            // editable text is never shown. A new helper object is created on each
                            // recomposition of the decoration.
                            TextInputContent(uiState, viewModel, context).Content(innerTextField)
                        }
                    }
                )
                // These strings are the labels; uiState.textSize holds the index of the chosen one.
                val options = listOf("小", "正常", "大", "特大", "巨大")
                // this is the section's RowScope. It is passed to Content so the row can use
                // weight inside the label row.
                SettingSection("文字大小") {
                        TextSizeRow(options, uiState, viewModel).Content(this)
                }

                // Same rule: uiState.blinkSpeed is an index into these labels.
                val blinkOptions = listOf("不闪", "快", "更快", "特快", "超快")
                SettingSection("文字闪烁") {
                            BlinkSpeedRow(blinkOptions, uiState, viewModel).Content(this)
                }

                SettingSection("滚动方向") {
                       OrientationRow(uiState, viewModel).Content(this)
                }

                // Five labels are passed to the speed row. No index or value mapping is defined in
                // this screen.
                val speeds = listOf("更慢", "慢", "正常", "快", "更快")
                SettingSection("播放速度") {
                        // Unlike the rows above, RowScope is not passed as an argument here.
                        // Content is called with the SpeedSettingRow as its receiver, inside the
                        // section's RowScope lambda.
                        with(SpeedSettingRow(speeds, uiState, viewModel)) { Content() }
                }

                // As in the background card, the label row is empty and the colour picker below it
                // reports to onTextColorSelected. The text colour selection is kept apart from the
                // background selection.
                SettingSection("文字颜色") {}
                ColorSelector(
                    solidColors = uiState.textColorOptions,
                    gradientColors = uiState.textGradientColorOptions,
                    selected = uiState.selectedTextColor,
                    onColorSelected = {viewModel.onTextColorSelected(it)}
                )
            }
        }
    }
}

/**
 * Used as the Scaffold's top bar. statusBarsPadding comes before height, so the 50dp title area
 * sits below the status bar inset. The bar's total height is the inset plus 50dp.
 */
@Composable
fun LedSettings() {
    Box (modifier = Modifier.fillMaxWidth().statusBarsPadding().height(50.dp)) {
        Text(
            text = "LED",
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            color = Color(0xFF3B3B3B),
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
/**
 * Shows the current uiState through MarqueeBanner on top of a framed background image. The preview
 * updates whenever SettingsScreen recomposes with new state.
 */
@Composable
private fun LedPreview(uiState: UiState) {
        // The black rectangle is drawn over the area inside the outer padding. The 2dp padding
        // that follows then insets the content, so a 2dp black frame shows around it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp, 10.dp)
                .drawBehind { drawRect(Color.Black) }
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {

            // FillBounds stretches the image to its bounds without keeping the aspect ratio, and
            // the 8dp clip rounds its corners.
            Image(
                painter = painterResource(id = R.mipmap.led_background_image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillBounds
            )

            // Marquee preview inside the LED frame
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(140.dp)
                    .clip(RoundedCornerShape(5.dp))
            ) {
                // The banner fills the 140dp clipped area and gets the whole uiState. It is given
                // an empty trailing lambda.
                MarqueeBanner(modifier = Modifier.fillMaxSize(), state = uiState) {}
            }
        }

}
