/*
 * Builds the drawing-tool screen. It inflates one layout, then looks up a palette, three tool
 * icons, five card rows and three entry rows. Each clickable view gets its own listener object
 * that holds this fragment. The screen also installs the app-wide SharedPreferences that every
 * PreferenceProperty delegate uses, so later preference reads from these listeners or from
 * PermissionHelper find it ready. The fields are public so those listener objects can reach the
 * views and the brush size.
 */
package app.draw

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.base.toolslibrary.view.PaletteView
import com.xxsd.kuailehuihuazhan.R
import util.permission.PreferenceProperty

class DrawToolFragment: Fragment() {

    //view
    lateinit var rootView: View
    lateinit var paletteView: PaletteView

    lateinit var card1Layout: LinearLayout
    lateinit var card2Layout: LinearLayout
    lateinit var card3Layout: LinearLayout
    lateinit var card4Layout: LinearLayout
    lateinit var card5Layout: LinearLayout

    lateinit var drawBoardLayout:LinearLayout
    lateinit var traceLayout: LinearLayout
    lateinit var shapeLayout:LinearLayout


    /** 三个图标 */
    lateinit var sizeIcon: ImageView
    lateinit var colorIcon: ImageView
    lateinit var saveIcon : ImageView
    /**
     * Starts at 6 and is a plain Java field rather than a getter and setter pair, so other classes
     * read and write it directly.
     */
    @JvmField var brushSize : Int = 6

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_draw_tool, container, false)

        // Must run before any PreferenceProperty delegate is read or written, since they all share
        // this one lateinit store and would otherwise throw UninitializedPropertyAccessException;
        // the file is named after the app's package and is private to it.
        PreferenceProperty.preference = requireActivity().run {
            getSharedPreferences(packageName, Context.MODE_PRIVATE)
        }


        // Each lookup is forced non-null, so a layout lacking one of these ids fails here with a
        // NullPointerException instead of at the first click.
        paletteView = rootView.findViewById<PaletteView>(R.id.paletteView)!!
        sizeIcon = rootView.findViewById<ImageView>(R.id.paint_daxiao_iv)!!
        colorIcon = rootView.findViewById<ImageView>(R.id.paint_yanse_iv)!!
        saveIcon = rootView.findViewById<ImageView>(R.id.paint_save_iv)!!

        card1Layout = rootView.findViewById<LinearLayout>(R.id.card1)!!
        card2Layout = rootView.findViewById<LinearLayout>(R.id.card2)!!
        card3Layout = rootView.findViewById<LinearLayout>(R.id.card3)!!
        card4Layout = rootView.findViewById<LinearLayout>(R.id.card4)!!
        card5Layout = rootView.findViewById<LinearLayout>(R.id.card5)!!

        drawBoardLayout = rootView.findViewById<LinearLayout>(R.id.draw_tool_cyhb)!!
        traceLayout = rootView.findViewById<LinearLayout>(R.id.draw_tool_gthh)!!
        shapeLayout = rootView.findViewById<LinearLayout>(R.id.draw_tool_xzhh)!!

        drawBoardLayout.setOnClickListener(OpenDrawActivityListener(this))
        traceLayout.setOnClickListener(OpenTraceActivityListener(this))
        shapeLayout.setOnClickListener(OpenShapeActivityListener(this))

        card1Layout.setOnClickListener(CardOneClickListener(this, 0))
        card2Layout.setOnClickListener(CardTwoClickListener(this, 0))
        card3Layout.setOnClickListener(CardThreeClickListener(this, 0))
        card4Layout.setOnClickListener(CardFourClickListener(this, 0))
        card5Layout.setOnClickListener(CardFiveClickListener(this, 0))
        colorIcon.setOnClickListener(PenColorDialogClickListener(this))
        sizeIcon.setOnClickListener(BrushSizeDialogClickListener(this))
        saveIcon.setOnClickListener(SaveImageClickListener(this))


        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
}
