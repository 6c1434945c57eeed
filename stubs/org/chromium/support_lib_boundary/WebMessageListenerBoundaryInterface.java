// Stand-in for the androidx.webkit boundary interfaces (org.chromium.support_lib_boundary; androidx.webkit is not
// on the class path here): the interfaces the WebView support glue is reached through.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame,
            InvocationHandler replyProxy);
}
