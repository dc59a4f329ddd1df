/*
 * A Thread whose run invokes the given Kotlin function once and discards its result. Constructing
 * it runs nothing; the caller must call start().
 */
package threads;

import kotlin.jvm.functions.Function0;

/**
 * A thread that runs one function (a ping run, a speed test phase) off the main thread.
 */
public final class BackgroundThread extends Thread {
    public final int kind;
    public final Function0 block;

    public BackgroundThread(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void run() {
        // An exception thrown from block ends this thread through its uncaught-exception handler.
        this.block.invoke();
    }
}
