package beans

/** A font of the LED board: id 0 or less is the system font, others load from assetPath. */
class FontBean(val id: Int, val assetPath: String)
