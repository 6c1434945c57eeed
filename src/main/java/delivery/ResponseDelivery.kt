package delivery

/** Volley's hand-over of parsed responses to the main thread. */
typealias ResponseDelivery = com.android.volley.ResponseDelivery
