// Stand-in for the barcode scanner SDK's symbologies (com.belritra.datacapture, not served).
package com.belritra.datacapture.barcode.data

enum class Symbology { QR, DATA_MATRIX, INTERLEAVED_TWO_OF_FIVE, PDF417 }
