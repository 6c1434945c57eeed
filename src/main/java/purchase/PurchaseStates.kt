package purchase

/** Nothing happened yet, or the user left the purchase flow without buying. */
object DefaultState

/** A purchase has just been made. */
class NewState

/** How a purchase flow ended when it did not make a new purchase. */
enum class ResultState { ERROR, RESTORED }
