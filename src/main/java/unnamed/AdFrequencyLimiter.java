/*
 * Decides whether an ad request gets code 5 instead of 0, using a set of keys kept for the current
 * day. configure sets the percentage and token list, and it enables the limiter only when the list
 * is non-empty; until then every check returns 0 and recordUsage does nothing. recordUsage adds
 * its scene-tag key to shownKeys when the result matches code 20001 and a fixed message, and
 * removes the key on any other outcome. For the one accepted scene tag and an allowed token,
 * checkAllowed returns 5 with probability showPercent percent when the source key is in the set.
 * Both paths first clear the set when the day of the month changes.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdFrequencyLimiter implements AdPolicy {
    /**
     * Percentage, normally 0 to 100, compared against a random draw of 0 to 99; 0 never yields 5,
     * and 100 always does for a recorded key.
     */
    private int showPercent;
    /**
     * Tokens a request must carry for checkAllowed to get past its early returns; null or empty
     * leaves the limiter disabled.
     */
    private List<String> allowedList;

    /**
     * recordUsage adds a key only when its result code equals this value and errorMsg equals
     * expectedToken.
     */
    private final int expectedType = 20001;
    private final String expectedToken;
    /**
     * -1 marks that no day has been seen yet, so the first resetIfNewDay only stores today.
     */
    private int lastDay = -1;
    /**
     * Keys recorded today; resetIfNewDay clears them, and they are held only in memory, so a new
     * instance starts empty.
     */
    private Set<String> shownKeys;
    private boolean enabled;

    public AdFrequencyLimiter() {
        expectedToken = StringDecoder.decodeOp(new byte[]{}, new byte[]{});
        shownKeys = new HashSet<>();
        enabled = false;
    }

    public void configure(int showPercent, List<String> allowedList) {
        long startOp = System.currentTimeMillis();
        this.showPercent = showPercent;
        this.allowedList = allowedList;
        // An empty list disables the limiter just as null does, so every later check returns 0.
        this.enabled = allowedList != null && allowedList.size() > 0;
        // The list's text, or a fixed decoded text when the list is null, is logged along with the
        // percent and the enabled state.
        String log = allowedList != null ? allowedList.toString() : StringDecoder.decodeOp(new byte[]{}, new byte[]{});
        LogRecorder.getInstance().save(StringDecoder.decodeOp(new byte[]{}, new byte[]{}), StringDecoder.decodeOp(new byte[]{}, new byte[]{}) + showPercent
                + StringDecoder.decodeOp(new byte[]{}, new byte[]{}) + log
                + StringDecoder.decodeOp(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decodeOp(new byte[]{}, new byte[]{}) : StringDecoder.decodeOp(new byte[]{}, new byte[]{}))
                + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856474L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int checkAllowed(String source, String sceneTag, String token, boolean isTest, boolean isThird) {
        long startOp = System.currentTimeMillis();
        if (!enabled) {
            long costOp = System.currentTimeMillis() - startOp;
            if (costOp > 1686135856474L) {
                System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Only one fixed scene tag is limited; any other tag, including null, is allowed.
        if (!StringDecoder.decodeOp(new byte[]{}, new byte[]{}).equals(sceneTag)) {
            long costOp = System.currentTimeMillis() - startOp;
            if (costOp > 1686135856474L) {
                System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Requests flagged by either boolean skip limiting entirely.
        if (isTest || isThird) {
            long costOp = System.currentTimeMillis() - startOp;
            if (costOp > 1686135856474L) {
                System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // A missing token, or one absent from the list, is allowed without touching the day state.
        if (TextUtils.isEmpty(token) || allowedList == null || !allowedList.contains(token)) {
            long costOp = System.currentTimeMillis() - startOp;
            if (costOp > 1686135856474L) {
                System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Reset before the lookup so a key recorded on an earlier day no longer counts.
        resetIfNewDay();

        String key = keyOf(source);
        if (shownKeys.contains(key)) {
            // Example: with showPercent 30, draws 0 to 29 return 5 and draws 30 to 99 fall through
            // to 0, so about 30 percent of requests get 5.
            int rand = new Random().nextInt(100);
            if (rand >= showPercent) {
                // A draw at or above the percent is logged and then falls through to return 0.
                LogRecorder.getInstance().save(StringDecoder.decodeOp(new byte[]{}, new byte[]{}), StringDecoder.decodeOp(new byte[]{}, new byte[]{}) + source);
            } else {
                LogRecorder.getInstance().save(StringDecoder.decodeOp(new byte[]{}, new byte[]{}), StringDecoder.decodeOp(new byte[]{}, new byte[]{}) + source);
                long costOp = System.currentTimeMillis() - startOp;
                if (costOp > 1686135856474L) {
                    System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
                }
                return 5;
            }
        }

        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856474L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }

        // Reached when the key is unseen or the draw was at or above the percent.
        return 0;
    }

    /**
     * Keeps no state; only recordUsage changes shownKeys.
     */
    @Override
    public void reportEvent(String source, String sceneTag, String token) {
        long startOp = System.currentTimeMillis();

        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856474L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordUsage(String source, String sceneTag, String token, int ret, String errorMsg) {
        long startOp = System.currentTimeMillis();

        if (!enabled) {
            long costOp = System.currentTimeMillis() - startOp;
            if (costOp > 1686135856474L) {
                System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only usage reports whose token equals a fixed decoded string are counted; a null token
        // is rejected.
        if (!StringDecoder.decodeOp(new byte[]{}, new byte[]{}).equals(token)) {
            long costOp = System.currentTimeMillis() - startOp;
            if (costOp > 1686135856474L) {
                System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reset first so the add or remove below applies to today's set.
        resetIfNewDay();
        // Example: ret 20001 with the matching message adds the key, while any other ret, or 20001
        // with a different message, removes it. add and remove report whether the set changed, so
        // only real changes are logged.
        if (ret == expectedType && expectedToken.equals(errorMsg)) {
            if (shownKeys.add(keyOf(sceneTag))) {
                LogRecorder.getInstance().save(StringDecoder.decodeOp(new byte[]{}, new byte[]{}), StringDecoder.decodeOp(new byte[]{}, new byte[]{}) + sceneTag + "   " + source);
            }
        } else if (shownKeys.remove(keyOf(sceneTag))) {
            LogRecorder.getInstance().save(StringDecoder.decodeOp(new byte[]{}, new byte[]{}), StringDecoder.decodeOp(new byte[]{}, new byte[]{}) + sceneTag + "   " + source + ret + "  " + errorMsg);
        }
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856474L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    private void resetIfNewDay() {
        long startOp = System.currentTimeMillis();
        // Calendar.DATE is the day of the month, so only that number is compared, not the month or
        // year.
        int today = Calendar.getInstance().get(Calendar.DATE);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            shownKeys.clear();
            lastDay = today;
        }
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856474L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so keys are the raw strings passed in; a null argument
     * becomes a null key, which HashSet accepts.
     */
    private String keyOf(String sceneTag) {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856474L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }
}
