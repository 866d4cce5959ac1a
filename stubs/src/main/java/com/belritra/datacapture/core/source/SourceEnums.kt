// Stand-in for the barcode scanner SDK's frame source enums (com.belritra.datacapture, not
// served). The camera itself is the first commit's app.camera2.CameraFrameSource.
package com.belritra.datacapture.core.source

enum class FrameSourceState { ON, OFF }

enum class TorchState { ON, OFF }

enum class CameraPosition { WORLD_FACING, USER_FACING, UNSPECIFIED }

enum class FocusGestureStrategy { NONE, MANUAL_UNTIL_CAPTURE }
