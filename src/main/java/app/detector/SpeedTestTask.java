/*
 * Runs one speed test phase as a no-argument task, and mode picks it: 0 measures download, 1
 * starts a ping run, and any other mode measures upload. The download and upload loops sample
 * their transfer every 100 ms, discard a 1.5 s warm-up, post throughput to the fragment's shared
 * speedLiveData, and stop after 8 s of measuring. Download then starts the fragment's next test;
 * upload in state 2 saves the results and posts state 3. Both loops block the calling thread for
 * about 9.5 s.
 */
package app.detector;

import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.fragment.SpeedFragment;
import com.obbevex.spy.finder.util.Connection;
import com.obbevex.spy.finder.util.PreferenceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SpeedTestTask extends Lambda implements Function0 {
    public final int mode;
    public final SpeedFragment fragment;

    public SpeedTestTask(SpeedFragment speedFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = speedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SpeedFragment speedFragment = this.fragment;
                try {
                    long startTime = System.currentTimeMillis();
                    SpeedDownloader speedDownloader = new SpeedDownloader(new Connection(speedFragment.downUrl, 5000, 10000, -1, -1), speedFragment.downPath, 100);
                    boolean started = false;
                    while (true) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        // Bytes from the first 1.5 s are dropped; measuring then runs 8 s from the reset
                        if (!started && ((float) elapsed) >= 1500.0f) {
                            speedDownloader.resetDownloadCounter();
                            startTime = System.currentTimeMillis();
                            started = true;
                        } else {
                            // Once started, elapsed counts from the reset, so the run lasts about
                            // 1.5 s plus 8 s.
                            if (((float) elapsed) >= 8000.0f) {
                                speedDownloader.stopASAP();
                                speedFragment.startTest();
                                break;
                            }
                            if (started) {
                                // Megabits per second raised by 6 percent: 10,000,000 bytes in
                                // 8000 ms gives 10,000,000 / 8 × 8 × 1.06 / 1e6 = 10.6. Elapsed is
                                // floored at 100 ms, so a sample just after the reset never
                                // divides by zero.
                                double downloaded = speedDownloader.getDownloaded() / ((elapsed < 100 ? 100 : elapsed) / 1000.0d) * 8 * 1.06d / 1E06;
                                speedFragment.speedLiveData.postValue((float) downloaded);
                            }
                            Thread.sleep(100L);
                        }
                    }
                } catch (Exception unused) {
                    // Any failure still starts the next test, so the sequence carries on without a
                    // download figure.
                    speedFragment.startTest();
                }
                return Unit.INSTANCE;
            case 1:
                SpeedFragment pingFragment = this.fragment;
                try {
                    Ref.IntRef remaining = new Ref.IntRef();
                    // Ten pings; the minimum starts at Double.MAX_VALUE, so the first reply always
                    // replaces it.
                    remaining.element = 10;
                    Ref.DoubleRef minPing = new Ref.DoubleRef();
                    minPing.element = Double.MAX_VALUE;
                    // The pinger is created and not kept; it reports through the shared holders
                    // and the fragment it is given.
                    new SpeedPinger(new Connection(pingFragment.pingUrl, 2000, 5000, -1, -1), new Ref.IntRef(), minPing, pingFragment, remaining, pingFragment.pingPath);
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            default:
                SpeedFragment uploadFragment = this.fragment;
                try {
                    long startTime = System.currentTimeMillis();
                    SpeedUploader speedUploader = new SpeedUploader(new Connection(uploadFragment.uploadUrl, 5000, 10000, -1, -1), uploadFragment.uploadPath, 20);
                    boolean started = false;
                    while (true) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        MutableLiveData state = uploadFragment.testState;
                        if (!started && ((float) elapsed) >= 1500.0f) {
                            speedUploader.resetUploadCounter();
                            startTime = System.currentTimeMillis();
                            started = true;
                        } else {
                            if (((float) elapsed) >= 8000.0f) {
                                speedUploader.stopASAP();
                                Integer finalState = (Integer) state.getValue();
                                // Results are saved only in state 2, which this loop posts when
                                // measuring starts from state 1; any other state ends without
                                // saving.
                                if (!(finalState != null && finalState.intValue() == 2)) {
                                    break;
                                }
                                PreferenceUtil preferenceUtil = uploadFragment.getPreferenceUtil();
                                // Both speeds are parsed from the displayed strings; a missing or
                                // non-numeric value throws, and the catch ends the task without
                                // saving or posting state 3.
                                float downloadValue = Float.parseFloat((String) uploadFragment.downloadSpeed.getValue());
                                float uploadValue = Float.parseFloat((String) uploadFragment.uploadSpeed.getValue());
                                String networkName = (String) uploadFragment.networkName.getValue();
                                if (networkName == null) {
                                    networkName = "";
                                }
                                String latency = (String) uploadFragment.latencyText.getValue();
                                if (latency == null) {
                                    latency = "";
                                }
                                preferenceUtil.setSpeedListData(downloadValue, uploadValue, networkName, latency);
                                // Posted after the save, so observers get state 3 only once the
                                // results are stored.
                                state.postValue(3);
                                break;
                            }
                            if (started) {
                                Integer tickState = (Integer) state.getValue();
                                if (tickState != null && tickState.intValue() == 1) {
                                    // postValue applies later on the main thread, so getValue can
                                    // still return 1 on later ticks and 2 may be posted again.
                                    state.postValue(2);
                                }
                                // Same formula as the download loop, using the uploaded byte
                                // count.
                                double uploaded = speedUploader.getUploaded() / ((elapsed < 100 ? 100 : elapsed) / 1000.0d) * 8 * 1.06d / 1E06;
                                uploadFragment.speedLiveData.postValue((float) uploaded);
                            }
                            Thread.sleep(100L);
                        }
                    }
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
        }
    }
}
