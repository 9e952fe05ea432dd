/*
 * Tracks consecutive failed HTTP responses and tells callers whether a request may be sent now.
 * updateAfterResponse records each response code and, on failure, sets a retry time in the future;
 * shouldRequest compares the current wall-clock time against it. Both take the instance lock, and
 * the constructor lazily creates the shared clock and RequestUtils singletons.
 */
package backoff;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import clock.SystemTimeSource;
import util.RequestUtils;

public final class RequestBackoff {
    public static final long DEFAULT_WAIT_MILLIS;
    public static final long MAX_WAIT_MILLIS;
    @GuardedBy("this")
    public int failureCount;
    public final RequestUtils helper;
    @GuardedBy("this")
    public long nextRetryTime;

    static {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        MAX_WAIT_MILLIS = timeUnit.toMillis(30);
        DEFAULT_WAIT_MILLIS = TimeUnit.HOURS.toMillis(24);
    }

    public RequestBackoff() {
        SystemTimeSource clock;
        if (SystemTimeSource.instance == null) {
            Pattern pattern = RequestUtils.FORMAT_PATTERN;
            SystemTimeSource.instance = new SystemTimeSource();
        }
        clock = SystemTimeSource.instance;
        if (RequestUtils.instance == null) {
            RequestUtils.instance = new RequestUtils(clock);
        }
        this.helper = RequestUtils.instance;
    }

    public final synchronized boolean shouldRequest() {
        // True when no failure is on record, or once the current time has passed nextRetryTime; a
        // time exactly equal to it still blocks.
        return !(this.failureCount != 0 && this.helper.clock.getClass() != null && System.currentTimeMillis() <= this.nextRetryTime);
    }

    public final void updateAfterResponse(int responseCode) {
        synchronized (this) {
            // Any 2xx, 401 or 404 falls through to reset the failure count to zero; every other
            // code counts as a failure.
            if ((responseCode < 200 || responseCode >= 300) && responseCode != 401) {
                if (responseCode != 404) {
                    this.failureCount++;
                    long waitMillis;
                    synchronized (this) {
                        int failures = this.failureCount;
                        // Rate limits and server errors back off exponentially up to a cap; other failures wait a day.
                        if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
                            double pow = Math.pow(2.0d, failures);
                            this.helper.getClass();
                            // Example: a third straight 503 gives 2^3 = 8 ms plus 0 to 999 ms of
                            // jitter; the 30-minute cap of 1,800,000 ms first applies at the 21st
                            // failure, where 2^21 = 2,097,152.
                            waitMillis = (long) Math.min(pow + ((long) (Math.random() * 1000.0d)), MAX_WAIT_MILLIS);
                        } else {
                            waitMillis = DEFAULT_WAIT_MILLIS;
                        }
                    }
                    SystemTimeSource clock = this.helper.clock;
                    clock.getClass();
                    this.nextRetryTime = System.currentTimeMillis() + waitMillis;
                    return;
                }
            }
            synchronized (this) {
                this.failureCount = 0;
            }
        }
    }
}
