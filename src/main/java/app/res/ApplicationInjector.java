package app.res;

import com.jalnetor.wave.audioplayer.smusicplayer.App;

/**
 * Fills the App's @Inject fields; the singleton component (AppComponent2) implements it and the
 * App calls it when it is created.
 */
public interface ApplicationInjector {
    void injectApp(App app);
}
