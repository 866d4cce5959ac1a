/*
 * Builds the detail screen for the selected transaction in a single pass of onCreateView. It
 * themes the toolbar from the current branding and reads the transaction from
 * TransactionHistoryViewModel. ZXing encodes the activity id into a BitMatrix, which is copied
 * pixel by pixel into an ARGB bitmap, scaled up by a whole factor and placed in toolbarTitleIcon.
 * The toolbar title is formatted from the touchpoint name and id. With no selected transaction,
 * only the navigation icon and its click handler are set.
 */
package com.jaldeno.vip.history;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.transactions.TransactionHistoryViewModel;

import app.theme.BrandingViewModel;

import com.google.zxing.qrcode.QRCodeWriter;

import com.jaldeno.vip.dao.transactions.Transaction;

import com.google.zxing.WriterException;
import com.google.zxing.BarcodeFormat;

import com.google.zxing.common.BitMatrix;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.ui2.ClickHandler;

import app.binding3.ToolbarScreenBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDetailFragment extends Fragment {
    public static final int stable = 0;

    /**
     * Created on the first getValue, which happens in onCreateView. LazyThreadSafetyMode.NONE adds
     * no locking; this field is only read there, on the main thread.
     */
    private final Lazy transactionViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelInitializer(this, new OwnerProvider(this, 0), 0));

    private final Lazy settingsProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new SettingsInitializer(this, 0));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ToolbarScreenBindingBase binding = ToolbarScreenBindingBase.inflate(inflater, container);
        binding.setTheme(((BrandingViewModel) settingsProvider$delegate.getValue()).getCurrentBranding());


        Transaction transaction = ((TransactionHistoryViewModel) transactionViewModel$delegate.getValue()).getSelectedTransaction();
        // A null transaction skips both the QR code and the title. A null activity id or a null
        // touchpoint name skips only its own part.
        if (transaction != null) {
            var activityId = transaction.getActivityId();
            if (activityId != null) {

                View progress = binding.lottieAnimation;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // 0 is View.VISIBLE; the later setVisibility(4) is View.INVISIBLE, which hides the
                // view but keeps its space.
                progress.setVisibility(0);

                QRCodeWriter writer = new QRCodeWriter();
                try {
                    // Asking for 0 by 0 makes the writer return the matrix at its natural size,
                    // with one cell per module. The loop and the scaling below then work from that
                    // size.
                    BitMatrix matrix = writer.encode(activityId, BarcodeFormat.QR_CODE, 0, 0);
                    int width = matrix.getWidth();
                    int height = matrix.getHeight();
                    int[] pixels = new int[width * height];

                    for (int y = 0; y < height; ++y) {
                        int offset = y * width;

                        for (int x = 0; x < width; ++x) {
                            // Set cells become -16777216, which is 0xFF000000 (opaque black in
                            // ARGB_8888), and clear cells become -1, which is all bits set (opaque
                            // white). Row y starts at offset y * width, matching the stride passed
                            // to setPixels.
                            pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                    // Scale up by a whole factor so the code fits within 1500x1500 without blurring.
                    Size canvasSize = new Size(1500, 1500);
                    int widthF = bitmap.getWidth();
                    int heightF = bitmap.getHeight();
                    // Integer division picks the largest whole factor that still fits. For a 29x29
                    // matrix, 1500 / 29 = 51, so the image becomes 1479x1479. A matrix wider than
                    // 750 gives a factor of 1 or 0, and the unscaled bitmap is used.
                    int scale = Math.min(canvasSize.getWidth() / widthF, canvasSize.getHeight() / heightF);
                    Bitmap qrCode = scale > 1
                            ? Bitmap.createScaledBitmap(bitmap, widthF * scale, heightF * scale, false)
                            : bitmap;

                    binding.toolbarTitleIcon.setImageBitmap(qrCode);
                } catch (WriterException e) {
                    // When encoding fails, the stack trace is printed and the icon is left unset,
                    // but the progress view is still hidden afterwards.
                    e.printStackTrace();
                }
                progress.setVisibility(4);
            }
            var touchpointName = transaction.getTouchpointName();
            if (touchpointName != null) {
                // A missing touchpoint id falls back to the literal "Unknown". For example, name
                // "Gate" with a null id is formatted with ("Gate", "Unknown").
                var touchpointIdText = "Unknown";
                var touchpointId = transaction.getTouchpointId();
                if (touchpointId != null) {
                    touchpointIdText = touchpointId;
                }
                // The string resource takes two format arguments: the name first, then the id.
                var title = getString(2132017701, touchpointName, touchpointIdText);
                binding.toolbarTitle.setText(title);
            }
        }

        Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationIcon(2131230898);
        toolbar.setNavigationOnClickListener(new ClickHandler(14, this));
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

}
