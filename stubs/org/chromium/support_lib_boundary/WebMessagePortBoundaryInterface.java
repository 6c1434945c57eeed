// Stand-in for the androidx.webkit boundary interfaces (org.chromium.support_lib_boundary; androidx.webkit is not
// on the class path here): the interfaces the WebView support glue is reached through.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
    void close();
}
