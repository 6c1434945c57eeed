/*
 * Serves several interfaces from one class, choosing its behaviour by the type passed at
 * construction. As a JSON parser, type 0 reads an object of name, importance and frames, type 1
 * reads an object of name, size, uuid and baseAddress, and other types read one frame, which is
 * how type 0 reads its frames through a type 2 instance. The other methods encode a report to
 * UTF-8 bytes, build an object from a container by type, and turn insets into view padding.
 */
package app.crashreport

import H2.d_2

import U3.f_2

import X.o0_2
import X.s_2

import Y1.e_2

import android.util.Base64
import android.util.JsonReader
import android.view.View

import b5.P0_2
import b5.U_2
import b5.X_2

import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import e3.o_2

import java.io.IOException
import java.nio.charset.Charset

import z4.g_2
import z4.l_2

class CrashReportAdapter(@JvmField val type: Int) : JsonObjectParser, d_2, S4.d_2, s_2, l_2, f_2 {

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        when (type) {
            0 -> {
                reader.beginObject()
                var name: String? = null
                var frames: List<*>? = null
                // Bit 1 records that importance was read, because the int alone cannot tell an
                // explicit 0 from a missing key.
                var setFlags = 0
                var importance = 0
                while (reader.hasNext()) {
                    // Unknown keys are skipped, so extra fields never fail parsing; a repeated key
                    // keeps its last value.
                    when (reader.nextName()) {
                        "frames" -> frames = CrashReportJsonTransform.parseArray(reader, CrashReportAdapter(2))
                            ?: throw NullPointerException("Null frames")
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "importance" -> {
                            importance = reader.nextInt()
                            setFlags = setFlags or 1
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // All three fields are required. For example, an object with only name and frames
                // leaves setFlags at 0 and gives "Missing required properties: importance".
                if (setFlags == 1 && name != null && frames != null) {
                    return X_2(name, importance, frames)
                }
                val builder = StringBuilder()
                if (name == null) {
                    builder.append(" name")
                }
                if ((setFlags and 1) == 0) {
                    builder.append(" importance")
                }
                if (frames == null) {
                    builder.append(" frames")
                }
                throw IllegalStateException("Missing required properties:$builder")
            }
            1 -> {
                reader.beginObject()
                var name: String? = null
                var uuid: String? = null
                var setFlags = 0
                var baseAddress = 0L
                var size = 0L
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "size" -> {
                            size = reader.nextLong()
                            setFlags = setFlags or 2
                        }
                        "uuid" -> {
                            // The uuid is Base64 text without line wrapping, decoded and made into
                            // a String with the charset in P0_2.a; it is optional.
                            val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            uuid = String(bytes, P0_2.a)
                        }
                        "baseAddress" -> {
                            baseAddress = reader.nextLong()
                            setFlags = setFlags or 1
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Bit 1 marks baseAddress and bit 2 marks size. For example, name and size without
                // baseAddress leave setFlags at 2 and give "Missing required properties:
                // baseAddress"; uuid may stay null.
                if (setFlags == 3 && name != null) {
                    return U_2(baseAddress, size, name, uuid)
                }
                val builder = StringBuilder()
                if ((setFlags and 1) == 0) {
                    builder.append(" baseAddress")
                }
                if ((setFlags and 2) == 0) {
                    builder.append(" size")
                }
                if (name == null) {
                    builder.append(" name")
                }
                throw IllegalStateException("Missing required properties:$builder")
            }
            else -> return CrashReportJsonTransform.parseFrame(reader)
        }
    }

    override fun apply(o: Any?): Any {
        // Any argument that is not a P0_2 throws ClassCastException.
        val report = o as P0_2
        return CrashReportJsonTransform.reportEncoder.t(report).toByteArray(Charset.forName("UTF-8"))
    }

    override fun d(container: o_2): Any {
        when (type) {
            // Types 4, 5, 6 and 8 forward the container to fixed registrar methods; every other
            // type, including 0 to 3, builds a y5.b_2.
            4 -> return TransportRegistrar.c(container)
            5 -> return TransportRegistrar.b(container)
            6 -> return TransportRegistrar.a(container)
            8 -> return FirebaseInstallationsRegistrar.a(container)
            else -> {
                val set = container.D(y5.a_2::class.java)
                // Lazily created shared registrar, double-checked under the class lock
                var registrar = y5.c_2.b
                if (registrar == null) {
                    synchronized(y5.c_2::class.java) {
                        // Re-reading inside the lock stops two threads that both saw null from
                        // each creating and storing an instance.
                        registrar = y5.c_2.b
                        if (registrar == null) {
                            registrar = y5.c_2(0)
                            y5.c_2.b = registrar
                        }
                    }
                }
                return y5.b_2(set, registrar)
            }
        }
    }

    override fun f(unused: g_2, index: Int) {
    }

    override fun p(v: View, insets: o0_2): o0_2 {
        val systemInsets = insets.a.f(135)
        // Left, top and right padding follow the insets, while bottom padding is forced to 0,
        // replacing any padding the view had.
        v.setPadding(systemInsets.a, systemInsets.b, systemInsets.c, 0)
        // The CONSUMED value is returned whatever insets arrived.
        return o0_2.CONSUMED
    }

    override fun q(o: Any?): U3.g_2 {
        // The argument is ignored; every call gives e_2.f(null).
        return e_2.f(null)
    }
}
