package event

/** Sent when a scan of the device's music finished. */
class ScanDone {
    override fun toString(): String = "ScanDone()"
}
