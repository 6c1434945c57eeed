package app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's singleton module. Its bindings (preferences, databases, repositories, ad and billing
 * helpers) are built in app.res.SwitchingProvider, one branch per binding; the component keeps
 * the module instance it was created with.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule
