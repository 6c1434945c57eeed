package z4

/**
 * How a TabLayoutMediator fills each tab ([f] gets the tab and its page position), under the
 * short name its implementers use (CrashReportAdapter kind 9 leaves the onboarding dots empty).
 */
interface l_2 {
    fun f(tab: g_2, position: Int)
}
