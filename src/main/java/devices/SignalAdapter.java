/*
 * Backs a RecyclerView table of the strongest scanned devices. setSignals turns a map of tag to
 * list of ScanResults into one row per device, with average RSSI and result count. It sorts them
 * strongest first with OrderedComparator(0), keeps at most five, puts a header row first and
 * refreshes the view. onCreateViewHolder inflates a table row and wraps its three text cells in a
 * DeviceViewHolder. onBindViewHolder fills those cells and bolds only the header.
 */
package devices;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding2.AppHelpers;

import app.binding3.FlexibleLayoutBindings;

import com.jaldeno.vip.adapters.SignalInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import kotlin.jvm.internal.Intrinsics;

public final class SignalAdapter extends Adapter {
    /**
     * The list holds SignalInformation rows. It is empty until the first setSignals, and after
     * that index 0 is always the header.
     */
    private ArrayList signals = new ArrayList();

    @Override // androidx.recyclerview.widget.D_2
    public final int getItemCount() {
        return this.signals.size();
    }

    @Override // androidx.recyclerview.widget.D_2
    public final void onBindViewHolder(ViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        Object obj = this.signals.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        SignalInformation signalInformation = (SignalInformation) obj;
        // Position 0 is the header row and gets style 1 (Typeface.BOLD). The else branch resets
        // the style to normal because holders are recycled, and a holder that once showed the
        // header would otherwise stay bold.
        if (position == 0) {
            deviceViewHolder.getNameView().setTypeface(null, 1);
            deviceViewHolder.getStrengthView().setTypeface(null, 1);
            deviceViewHolder.getCountView().setTypeface(null, 1);
        } else {
            deviceViewHolder.getNameView().setTypeface(null, 0);
            deviceViewHolder.getStrengthView().setTypeface(null, 0);
            deviceViewHolder.getCountView().setTypeface(null, 0);
        }
        deviceViewHolder.getNameView().setText(signalInformation.getTag());
        deviceViewHolder.getStrengthView().setText(signalInformation.getStrength());
        deviceViewHolder.getCountView().setText(signalInformation.getCount());
    }

    @Override // androidx.recyclerview.widget.D_2
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup rv, int viewType) {
        Intrinsics.checkNotNullParameter(rv, "parent");
        // The layout is inflated against the parent with attachToRoot false, so it gets the
        // parent's layout params but RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(rv.getRootView().getContext()).inflate(2131558571, rv, false);
        // All three cells must exist in the inflated row, and its root must be a TableLayout. A
        // missing cell throws NullPointerException naming that resource.
        View id = AppHelpers.findViewByIdRecursive(2131362086, inflate);
        if (id != null) {
            TextView textView = (TextView) id;
            View id2 = AppHelpers.findViewByIdRecursive(2131362087, inflate);
            if (id2 != null) {
                TextView textView2 = (TextView) id2;
                View id3 = AppHelpers.findViewByIdRecursive(2131362088, inflate);
                if (id3 != null) {
                    TableLayout tableLayout = (TableLayout) inflate;
                    Object obj = new FlexibleLayoutBindings(tableLayout, textView, textView2, (TextView) id3, 2);
                    return new DeviceViewHolder((FlexibleLayoutBindings) obj);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362088)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362087)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362086)));
    }

    public final void setSignals(HashMap map) {
        ArrayList rows;
        // The map must be non-null. A null map leaves rows null, and the check before the copy
        // throws.
        if (map != null) {
            int size = map.size();
            // The map becomes a list of key and value Pairs. An empty map stays EmptyList, one
            // entry uses listOf, and more entries are copied into an ArrayList. Only the list type
            // differs between these cases.
            List pairs = EmptyList.INSTANCE;
            if (size != 0) {
                Iterator iterator = map.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry first = (Map.Entry) iterator.next();
                    if (!iterator.hasNext()) {
                        pairs = CollectionsKt.listOf(new Pair(first.getKey(), first.getValue()));
                    } else {
                        ArrayList entries = new ArrayList<>(map.size());
                        entries.add(new Pair(first.getKey(), first.getValue()));
                        do {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            entries.add(new Pair(entry.getKey(), entry.getValue()));
                        } while (iterator.hasNext());
                        pairs = entries;
                    }
                }
            }
            // at most five devices, strongest average signal first
            List top = CollectionsKt.sortedWith((Iterable) pairs, new OrderedComparator(0)).subList(0, Math.min(map.size(), 5));
            if (top != null) {
                // subList keeps min(size, 5) rows. For example, 8 devices keep the 5 strongest, 3
                // devices keep all 3, and an empty map leaves only the header.
                Iterable topPairs = (Iterable) top;
                rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topPairs, 10));
                for (Pair pair : (Iterable<Pair>) topPairs) {
                    String tag = (String) pair.getFirst();
                    // Each value must be an ArrayList of ScanResult, as OrderedComparator's case 0
                    // also expects.
                    ArrayList results = (ArrayList) pair.getSecond();
                    ArrayList strengths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
                    Iterator resultIterator = results.iterator();
                    while (resultIterator.hasNext()) {
                        strengths.add(Integer.valueOf(((ScanResult) resultIterator.next()).getRssi()));
                    }
                    // The strength text is the Double average as a string. For example, RSSI -60
                    // and -71 give "-65.5", and an empty result list averages to NaN, giving
                    // "NaN".
                    String strength = String.valueOf(CollectionsKt.averageOfInt(strengths));
                    // The count is the number of scan results for the device, not the number of
                    // devices.
                    String count = String.valueOf(results.size());
                    rows.add(new SignalInformation(tag, strength, count));
                }
            } else {
                rows = null;
            }
        } else {
            rows = null;
        }
        Intrinsics.checkNotNull(rows);
        (this.signals = new ArrayList<>(rows)).add(0, new SignalInformation("Device", "Strength", "Count"));
        // The header is inserted into a fresh copy that replaces the old list, and
        // notifyDataSetChanged then rebinds every row.
        notifyDataSetChanged();
    }
}
