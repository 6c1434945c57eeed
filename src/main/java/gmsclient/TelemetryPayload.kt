package gmsclient

/** Telemetry sent to the logging service, written into the call's parcel. */
typealias TelemetryPayload = android.os.Parcelable
