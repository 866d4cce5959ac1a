// Stand-in for the barcode scanner SDK's feedback types (com.belritra.datacapture, not served).
package com.belritra.datacapture.core.common.feedback

class Feedback(val vibration: Vibration?, val sound: Sound?)

class Vibration

class Sound
