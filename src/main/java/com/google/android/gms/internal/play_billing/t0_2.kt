package com.google.android.gms.internal.play_billing

/** A task run after a delivery or on an executor. */
typealias t0_2 = Runnable
