package t9

/** The onboarding pages adapter, under the name the onboarding screen imports. */
typealias OnboardingPagerAdapter = app.tutorial.OnboardingPagerAdapter
