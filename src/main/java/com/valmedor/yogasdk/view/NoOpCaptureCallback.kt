package com.valmedor.yogasdk.view

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

/*
A CaptureCallback for the camera preview that ignores all capture events.
*/
class NoOpCaptureCallback internal constructor() : CameraCaptureSession.CaptureCallback() {

    /**
     * Both overrides are left empty because the preview only needs its frames delivered to the
     * surfaces; no per-capture result is used.
     */
    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
        // Callback used to notify the progress of the camera capture
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        // Callback used to notify the completeness of the camera capture
    }

}
