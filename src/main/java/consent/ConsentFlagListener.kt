package consent

/** Told when the consent flag it watches has to be switched off. */
interface ConsentFlagListener {
    fun disableFlag()
}
