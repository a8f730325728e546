/*
 * Callback that receives one result as an integer and string pair.
 */
package unnamed;

import android.util.Pair;

public interface ResultCallback {
    public void onResult(Pair<Integer, String> result);
}
