/*
 * Shows a QR code for a fixed string and wires a single action button. `onCreateView` inflates the
 * binding and forces the branding model to resolve. `onViewCreated` then encodes the string with
 * ZXing and copies the module grid into a bitmap. It scales the bitmap up by a whole factor to fit
 * 1500x1500 and places it in `iconView`. If encoding fails, the error is logged and the button is
 * still wired.
 */
package com.jaldeno.vip.flows.funding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.qrcode.QRCodeWriter;

import app.binding3.ActionButtonBindingBase;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import app.funding.redeem.ServiceLookupProvider;

import com.google.zxing.common.BitMatrix;

import kotlin.jvm.internal.Intrinsics;

import app.theme.BrandingViewModel;

import app.ui2.ClickHandler;

public final class FundByJackpotFragment extends Fragment {
    public static final int stable = 0;
    private ActionButtonBindingBase binding;
    /**
     * Created once on first access; `SYNCHRONIZED` makes that first access safe from any thread.
     */
    private final Lazy brandingLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 0));

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ActionButtonBindingBase inflated = ActionButtonBindingBase.inflate(layoutInflater, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // Resolves the injected branding model eagerly
        ((BrandingViewModel) this.brandingLazy.getValue()).getClass();
        this.binding = inflated;
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        QRCodeWriter httpUtils = new QRCodeWriter();
        try {
            // Keeps the checked encode exception catchable
            if (false) {
                throw (WriterException) null;
            }
            // A requested size of 0 by 0 leaves the matrix at the code's own size rather than
            // stretching it.
            BitMatrix matrix = httpUtils.encode("123456789", BarcodeFormat.QR_CODE, 0, 0);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            // Row-major pixels: the module at column x, row y lands at index y*width + x.
            int[] iArr = new int[matrixWidth * matrixHeight];
            for (int i = 0; i < matrixHeight; i++) {
                int i2 = i * matrixWidth;
                for (int i3 = 0; i3 < matrixWidth; i3++) {
                    // Set modules become opaque black (ARGB 0xFF000000) and unset ones opaque
                    // white (0xFFFFFFFF).
                    iArr[i2 + i3] = matrix.get(i3, i) ? -16777216 : -1;
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            createBitmap.setPixels(iArr, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            Size size = new Size(1500, 1500);
            int width = createBitmap.getWidth();
            int height = createBitmap.getHeight();
            // Integer division picks the largest whole factor that fits both sides. A 29x29 matrix
            // gives 1500/29 = 51, so the bitmap becomes 1479x1479. A factor of 0 or 1 keeps the
            // bitmap unscaled.
            int min = Math.min(size.getWidth() / width, size.getHeight() / height);
            // Filtering is off, so each module is enlarged into a sharp square instead of blurred
            // edges.
            Bitmap createScaledBitmap = min > 1 ? Bitmap.createScaledBitmap(createBitmap, width * min, height * min, false) : createBitmap;
            ActionButtonBindingBase actionButtonBindingBase = this.binding;
            if (actionButtonBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            actionButtonBindingBase.iconView.setImageBitmap(createScaledBitmap);
        } catch (WriterException exception) {
            exception.printStackTrace();
        }
        // This runs after the try block, so the button is wired even when encoding failed.
        ActionButtonBindingBase actionButtonBindingBase2 = this.binding;
        if (actionButtonBindingBase2 != null) {
            actionButtonBindingBase2.actionButton.setOnClickListener(new ClickHandler(5, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
