package transport

/** Sends crash reports over [transport]. */
class ReportSender(val transport: Any?)
