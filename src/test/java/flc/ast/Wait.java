package flc.ast;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: run the paused main looper until a condition holds, and a host nothing answers on.
 */
public final class Wait {

    /**
     * Each round moves the paused main looper on by 20 ms, then sleeps 10 ms so work on other
     * threads can progress. Gives up after 15 s of real time.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 15 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * @return the text of the latest toast, shown through a custom view by blankj's ToastUtils
     */
    public static String toast() {
        // Runs pending main-looper tasks first, so a toast that was only posted is counted.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // ToastUtils' view is either the TextView itself or holds one as android.R.id.message.
        // With no view, the shadow's text is used.
        if (toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The socket is closed on return, so nothing listens on that port and connections to it fail.
     */
    public static String deadHost() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }
}
