/*
 * Shows live ping statistics for one target. onCreateView clears the address and starts a
 * BackgroundThread running SwitchLambda(6, this). parsePingOutput turns text in the ping command's
 * format into LiveData strings for the address, min, avg, max and packet loss, and saves the
 * target as PingData. Per-reply "time=" lines update running totals kept in fields across calls,
 * while a "min/avg/max" summary line overwrites those three texts with the summary values.
 * parsePingOutput uses setValue, so it must run on the main thread, where LiveData allows
 * setValue.
 */
package com.obbevex.spy.finder.fragment;

import app.databinding.PingDetailBaseBinding;
import app.databinding.PingDetailBinding;

import app.detector.BaseFragment;

import kotlin.text.StringsKt;

import app.generator.SwitchLambda;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.PingData;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import threads.BackgroundThread;

import kotlin.jvm.internal.Intrinsics;

import views.StatusBarPadding;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PingDetailFragment extends BaseFragment {
    public PingDetailBaseBinding mBinding;
    public final MutableLiveData address;
    public final MutableLiveData avgText;
    public final MutableLiveData minText;
    public final MutableLiveData maxText;
    public final MutableLiveData lossText;
    public Process pingProcess;
    /**
     * totalPing and pingCount carry over between calls to produce the running average.
     */
    public float totalPing;
    public int pingCount;
    /**
     * minPing at 0.0 means no reply has been seen yet; maxPing starts at 0.0, so the first reply
     * above 0 always sets it.
     */
    public float minPing;
    public float maxPing;

    public PingDetailFragment() {
        this.address = new MutableLiveData();
        this.avgText = new MutableLiveData();
        this.minText = new MutableLiveData();
        this.maxText = new MutableLiveData();
        this.lossText = new MutableLiveData();
    }

    public final void parsePingOutput(String output) {
        // Split the output into lines and drop trailing empty entries
        Pattern linePattern = Pattern.compile("\n");
        Intrinsics.checkNotNullExpressionValue(linePattern, "compile(...)");
        // Limit 0 means no limit, so every separator splits.
        StringsKt.requireNonNegativeLimit(0);
        Matcher lineMatcher = linePattern.matcher(output);
        List splitLines;
        // With no newline at all, the whole output becomes a single line.
        if (!lineMatcher.find()) {
            splitLines = CollectionsKt.listOf(output);
        } else {
            ArrayList parts = new ArrayList<>(10);
            int start = 0;
            do {
                parts.add(output.subSequence(start, lineMatcher.start()).toString());
                start = lineMatcher.end();
            } while (lineMatcher.find());
            parts.add(output.subSequence(start, output.length()).toString());
            splitLines = parts;
        }
        boolean empty = splitLines.isEmpty();
        EmptyList emptyList = EmptyList.INSTANCE;
        List lines;
        trimLines: {
            if (!empty) {
                ListIterator iterator = splitLines.listIterator(splitLines.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // When previous() returns the last non-empty line at index k, nextIndex()
                        // is k, so take(k + 1) keeps everything up to that line.
                        lines = CollectionsKt.take(splitLines, iterator.nextIndex() + 1);
                        break trimLines;
                    }
                }
            }
            // Empty output or output that is only newlines leaves no lines, so the loop below does
            // nothing.
            lines = emptyList;
        }
        String[] lineArray = (String[]) lines.toArray(new String[0]);
        // The whole raw output is written to the error log under the tag "TAG".
        Log.e("TAG", output);
        int len = lineArray.length;
        int i = 0;
        // Each line goes through every check below; they are not exclusive, so one line can update
        // several values.
        while (i < len) {
            String line = lineArray[i];
            // For a header such as "PING host (x) 56(84) bytes", the tokens split on single spaces
            // give "host" as the address and "(x)" with its parentheses stripped.
            if (StringsKt.startsWith(line, "PING", false)) {
                Pattern spacePattern = Pattern.compile(" ");
                Intrinsics.checkNotNullExpressionValue(spacePattern, "compile(...)");
                StringsKt.requireNonNegativeLimit(0);
                Matcher spaceMatcher = spacePattern.matcher(line);
                List splitWords;
                if (!spaceMatcher.find()) {
                    splitWords = CollectionsKt.listOf(line);
                } else {
                    ArrayList parts = new ArrayList<>(10);
                    int start = 0;
                    do {
                        parts.add(line.subSequence(start, spaceMatcher.start()).toString());
                        start = spaceMatcher.end();
                    } while (spaceMatcher.find());
                    parts.add(line.subSequence(start, line.length()).toString());
                    splitWords = parts;
                }
                List words;
                trimWords: {
                    if (!splitWords.isEmpty()) {
                        ListIterator iterator = splitWords.listIterator(splitWords.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                words = CollectionsKt.take(splitWords, iterator.nextIndex() + 1);
                                break trimWords;
                            }
                        }
                    }
                    words = emptyList;
                }
                String[] tokens = (String[]) words.toArray(new String[0]);
                try {
                    // The address is set before tokens[2] is read, so a header with only two
                    // tokens updates the address but saves no PingData; the index error is
                    // swallowed.
                    this.address.setValue(tokens[1]);
                    this.getPreferenceUtil().setPing(new PingData(tokens[1], StringsKt.replace(StringsKt.replace(tokens[2], "(", "", false), ")", "", false)));
                } catch (Exception ignored) {
                }
            }
            if (StringsKt.contains(line, "min/avg/max", false)) {
                // from points just past the first "/" after "min/avg/max", and to points at the
                // first " ms" in the line.
                int from = StringsKt.indexOf(line, "/", StringsKt.indexOf(line, "min/avg/max", 0, false), false) + 1;
                int to = StringsKt.indexOf(line, " ms", 0, false);
                try {
                    String statsSpan = line.substring(from, to);
                    Intrinsics.checkNotNullExpressionValue(statsSpan, "substring(...)");
                    // "rtt min/avg/max/mdev = 10.1/12.3/15.0/2.0 ms" gives "avg/max/mdev =
                    // 10.1/12.3/15.0/2.0"; the part after "=" is " 10.1/12.3/15.0/2.0".
                    CharSequence values = StringsKt.split(statsSpan, new String[]{"="}, false, 0).get(1);
                    Pattern slashPattern = Pattern.compile("/");
                    Intrinsics.checkNotNullExpressionValue(slashPattern, "compile(...)");
                    Intrinsics.checkNotNullParameter(values, "input");
                    StringsKt.requireNonNegativeLimit(0);
                    Matcher slashMatcher = slashPattern.matcher(values);
                    List stats;
                    if (!slashMatcher.find()) {
                        stats = CollectionsKt.listOf(values.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(values.subSequence(start, slashMatcher.start()).toString());
                            start = slashMatcher.end();
                        } while (slashMatcher.find());
                        parts.add(values.subSequence(start, values.length()).toString());
                        stats = parts;
                    }
                    // Index 0 is min (" 10.1", leading space kept), 1 is avg, 2 is max, so the set
                    // order does not follow the index order.
                    this.minText.setValue((String) stats.get(0) + "ms");
                    this.maxText.setValue((String) stats.get(2) + "ms");
                    this.avgText.setValue((String) stats.get(1) + "ms");
                } catch (Exception ignored) {
                }
            }
            if (StringsKt.contains(line, "time=", false)) {
                // For "icmp_seq=1 ttl=57 time=12.3 ms" the span is "time=12.3", and the value
                // after "=" parses to 12.3. A line with no " ms" makes substring throw, and the
                // exception is swallowed.
                int from = StringsKt.indexOf(line, "time=", 0, false);
                int to = StringsKt.indexOf(line, " ms", 0, false);
                try {
                    String timeSpan = line.substring(from, to);
                    Intrinsics.checkNotNullExpressionValue(timeSpan, "substring(...)");
                    float ping = Float.parseFloat(StringsKt.split(timeSpan, new String[]{"="}, false, 0).get(1));
                    if (ping > this.maxPing) {
                        this.maxPing = ping;
                        this.maxText.setValue(ping + "ms");
                    }
                    float currentMin = this.minPing;
                    // The == 0.0f test lets the first reply set the minimum, since minPing starts
                    // at 0.
                    if (ping < currentMin || currentMin == 0.0f) {
                        this.minPing = ping;
                        this.minText.setValue(ping + "ms");
                    }
                    this.pingCount++;
                    this.totalPing += ping;
                    // Replies of 10 and 15 give 25 / 2, shown as "12.50ms"; String.format uses the
                    // default locale, so the decimal separator can be a comma.
                    this.avgText.setValue(String.format("%.2f", this.totalPing / this.pingCount) + "ms");
                } catch (Exception ignored) {
                }
            }
            if (StringsKt.contains(line, "packets transmitted", false)) {
                // For "4 packets transmitted, 4 received, 0% packet loss, time 3004ms" the span
                // runs from after the first ", " to " packet loss", giving "4 received, 0%".
                String lossSpan = line.substring(StringsKt.indexOf(line, ", ", 0, false) + 2, StringsKt.indexOf(line, " packet loss", 0, false));
                Intrinsics.checkNotNullExpressionValue(lossSpan, "substring(...)");
                try {
                    Pattern commaPattern = Pattern.compile(",");
                    Intrinsics.checkNotNullExpressionValue(commaPattern, "compile(...)");
                    StringsKt.requireNonNegativeLimit(0);
                    Matcher commaMatcher = commaPattern.matcher(lossSpan);
                    List counts;
                    if (!commaMatcher.find()) {
                        counts = CollectionsKt.listOf(lossSpan);
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(lossSpan.subSequence(start, commaMatcher.start()).toString());
                            start = commaMatcher.end();
                        } while (commaMatcher.find());
                        parts.add(lossSpan.subSequence(start, lossSpan.length()).toString());
                        counts = parts;
                    }
                    // The last comma-separated piece is the loss text, here " 0%".
                    this.lossText.setValue(counts.get(counts.size() - 1));
                } catch (Exception ignored) {
                }
            }
            i++;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PingDetailBaseBinding inflated = (PingDetailBaseBinding) DataBindingUtil.inflate(inflater, R.layout.ping_detail_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.mBinding = inflated;
        // The view lifecycle does not apply here: the fragment itself is set as lifecycle owner,
        // so bound LiveData updates follow the fragment.
        inflated.setLifecycleOwner(this);
        PingDetailBaseBinding fragmentBinding = this.mBinding;
        if (fragmentBinding != null) {
            ((PingDetailBinding) fragmentBinding).setDetailFragment(this);
            FragmentActivity activity = requireActivity();
            PingDetailBaseBinding frameBinding = this.mBinding;
            if (frameBinding != null) {
                StatusBarPadding.apply(activity, frameBinding.contentFrame);
                // The shown address is cleared before the new run starts.
                this.address.postValue("");
                // The work runs on its own thread, so onCreateView returns without waiting for it.
                new BackgroundThread(0, new SwitchLambda(6, this)).start();
                PingDetailBaseBinding rootBinding = this.mBinding;
                if (rootBinding != null) {
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
