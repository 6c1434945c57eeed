package measurement

/** The kinds of storage and use a user consents to, in the order a consent string lists them. */
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
