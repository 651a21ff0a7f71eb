package com.lc.ibps.base.core.util.time;

import java.time.Duration;
import java.time.LocalDateTime;

public class DurationUtil {

	/**
	 * Returns the time from start to end as text, e.g. 1514ms.
	 */
	public static String createStr(final LocalDateTime start, final LocalDateTime end) {
		return Duration.between(start, end).toMillis() + "ms";
	}
}
