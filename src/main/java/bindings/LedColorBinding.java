/*
 * Holds the screen's two colour cards, one for the background and one for the text, as handed in
 * by the caller.
 */
package bindings;

import androidx.cardview.widget.CardView;

/** The colour cards of layout activity_led. */
public final class LedColorBinding {
    public final CardView backgroundCard;
    public final CardView textCard;

    public LedColorBinding(CardView backgroundCard, CardView textCard) {
        this.backgroundCard = backgroundCard;
        this.textCard = textCard;
    }
}
