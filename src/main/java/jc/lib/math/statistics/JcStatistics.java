/*
 * Accumulates the count, sum, minimum and maximum of float samples, and prints them together with
 * the mean.
 */
package jc.lib.math.statistics;

public class JcStatistics {
	private long	mCount;
	private double	mSum;
	/**
	 * Infinite starting bounds let the first sample set both min and max. With no samples,
	 * toString shows these infinities and a mean of NaN from 0.0/0.
	 */
	private float	mMin	= Float.POSITIVE_INFINITY;
	private float	mMax	= Float.NEGATIVE_INFINITY;

	public void addSample(float pValue) {
		++mCount;
		mSum += pValue;
		mMin = Math.min(mMin, pValue);
		mMax = Math.max(mMax, pValue);
	}

	@Override
	public String toString() {
		return "count=" + mCount + "\tmin=" + mMin + "\tmax=" + mMax + "\tmean=" + mSum / mCount;
	}
}
