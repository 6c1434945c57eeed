package gmsapi

/** A call run on a connected service client; it reports through the given task result. */
interface ClientCall {
    fun accept(client: Any?, taskResult: Any?)
}
