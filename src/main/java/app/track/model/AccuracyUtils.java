/*
 * Helpers for the accuracy parameter: isValid accepts any non-empty string, and
 * createAccurationMode joins two limits with a dash.
 */
package app.track.model;

import android.text.TextUtils;

public class AccuracyUtils {
	public static boolean isValid(String accuracy) {
		return !TextUtils.isEmpty(accuracy);
	}

	// Builds "<distance>-<gap>", leaving out the parts that are not positive
	public static String createAccurationMode(int recoupShiftMaxDistance,
			int batchRecoupMaxGap) {
		// Example: (30, 0) gives "30-", (0, 20) gives "-20", and both zero or negative gives "".
		if (recoupShiftMaxDistance <= 0 && batchRecoupMaxGap <= 0)
			return "";
		StringBuffer sb = new StringBuffer();
		if (recoupShiftMaxDistance > 0)
			sb.append(recoupShiftMaxDistance);
		sb.append("-");
		if (batchRecoupMaxGap > 0)
			sb.append(batchRecoupMaxGap);
		return sb.toString();
	}
}
