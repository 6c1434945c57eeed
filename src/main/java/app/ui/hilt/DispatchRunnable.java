/*
 * Runnable whose kind picks one of three jobs on its target. Kind 0 sets the album-art option on
 * every model pack of a visualizer editor sheet and then starts VisualizerLoadBlock on the sheet's
 * lifecycle scope. Kind 1 shows the soft keyboard for a view. Any other kind does a locked read on
 * its target and then runs a chain of calls chosen by status. Only the sheet constructor sets
 * flag, and that constructor also fixes kind to 0; the (int, Object) constructor leaves flag
 * false.
 */
package app.ui.hilt;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.ads.Lu;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.CoroutinesExtKt;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model;

import java.io.IOException;
import java.util.List;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final boolean flag;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = false;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VisualizerSimpleEditorSheet sheet = (VisualizerSimpleEditorSheet) this.target;

                for (Model model : (List<Model>) sheet.getSessionVM().getSmoothScroller().getValue()) {
                    JalveMexObj.Pack packObj = model.getPackObj();
                    // Models whose pack is null are skipped instead of ending the loop.
                    if (packObj != null) packObj.setUseAlbumArt(this.flag);
                }

                // Starts only after every pack is updated, so the load block works with the new
                // setting.
                CoroutinesExtKt.launchMain(LifecycleOwnerKt.getLifecycleScope(sheet), new VisualizerLoadBlock(sheet, null));
                return;
            }

            case 1: {
                boolean flag = this.flag;
                View view = (View) this.target;
                // With flag false, as set by the (int, Object) constructor, this kind goes
                // straight to InputMethodManager.
                if (flag) {
                    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
                    // A missing insets controller also falls through to the InputMethodManager
                    // path.
                    if (controller != null) {
                        controller.show(androidx.core.view.WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
                return;
            }
            default: {
                s5.c_2 installations = (s5.c_2) this.target;
                boolean flag = this.flag;
                t5.a_2 updateWithInstallationIdResult;

                // The read runs while both the class-wide monitor m and the lock from Lu.j are
                // held; the finally releases that lock even if the read throws.
                synchronized (s5.c_2.m) {
                    L4.h_2 handle = installations.a;
                    handle.a();
                    Lu lock = Lu.j(handle.a);
                    try {
                        updateWithInstallationIdResult = installations.c.l();
                    } finally {
                        if (lock != null) {
                            lock.A();
                        }
                    }
                }
                t5.a_2 updateWithRegistrationResult;
                try {
                    int status = updateWithInstallationIdResult.b;
                    // Statuses 5 and 3 go to j. Any other status goes to c, but while flag is
                    // false it does so only when d.a returns true; otherwise the run ends here.
                    if (status != 5 && status != 3) {
                        if (!flag && !installations.d.a(updateWithInstallationIdResult)) {
                            return;
                        }
                        updateWithRegistrationResult = installations.c(updateWithInstallationIdResult);
                    } else {
                        updateWithRegistrationResult = installations.j(updateWithInstallationIdResult);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.k(e);
                    return;
                }
                installations.g(updateWithRegistrationResult);
                installations.n(updateWithInstallationIdResult, updateWithRegistrationResult);
                if (updateWithRegistrationResult.b == 4) {
                    installations.m(updateWithRegistrationResult.a);
                }
                int newStatus = updateWithRegistrationResult.b;
                // After g and n, status 5 reports a new FirebaseInstallationsException, statuses 1
                // and 2 report an IOException, and every other status goes to l.
                if (newStatus == 5) {
                    installations.k(new FirebaseInstallationsException());
                    return;
                }
                if (newStatus != 2 && newStatus != 1) {
                    installations.l(updateWithRegistrationResult);
                    return;
                }
                installations.k(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                return;
            }
        }
    }

    public DispatchRunnable(VisualizerSimpleEditorSheet sheet, boolean flag) {
        this.kind = 0;
        this.target = sheet;
        this.flag = flag;
    }
}
