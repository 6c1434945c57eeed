/*
 * Gives n_2 its Android behaviour. Sockets are handled by the first entry of a filtered adapter
 * list whose a() accepts them. The chain cleaner comes from X509TrustManagerExtensions, and
 * cleartext permission comes from NetworkSecurityPolicy.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import R3.B_2
import Wa.n_2

/**
 * TLS Support for Android.
 *
 * The certificate chain cleaner is built on X509TrustManagerExtensions when it can be created.
 */
internal class AndroidTlsPlatform : n_2(0) {

    /**
     * The first entry exists only when B_2.d() is true on SDK 29 or newer; filterNotNull drops the
     * null, and only entries whose c() returns true remain.
     */
    private val socketAdapters : List<Xa.m_2> = listOf(
        if(B_2.d() && Build.VERSION.SDK_INT >= 29) Xa.a_2() else null,
        Xa.l_2(Xa.e_2.f),
        Xa.l_2(Xa.j_2.a),
        Xa.l_2(Xa.g_2.a))
        .filterNotNull()
        .filter { it.c() }

    override fun b(trustManager: X509TrustManager): I3.g_2 {

        // If wrapping throws IllegalArgumentException, the null result falls through to
        // super.b(trustManager).
        return try{
            X509TrustManagerExtensions(trustManager)
        } catch (ie : IllegalArgumentException){
            null
        }?.let { Xa.b_2(trustManager, it) } ?: super.b(trustManager)
    }

    override fun h(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    /**
     * When no adapter accepts the socket, nothing is set on it.
     */
    override fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        socketAdapters.find { it.a(sslSocket) }?.d(sslSocket, hostname, protocols)
    }

    /**
     * Returns null when no adapter accepts the socket.
     */
    override fun f(sslSocket: SSLSocket): String? =
        socketAdapters.find { it.a(sslSocket) }?.b(sslSocket)

    companion object {
        // Same condition that decides whether the first socket adapter is created.
        val supportsTls = B_2.d() && Build.VERSION.SDK_INT >= 29
    }
}
