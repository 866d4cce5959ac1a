package app.camera;

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle;

import kotlin.jvm.functions.Function0;

/** Stand-in declaration for the barcode scanner SDK's hint presenter (not served). */
public interface HintController {
    void show(String text, NativeHintStyle style);

    void animateIn(Function0 callback);

    void animateOut();
}
