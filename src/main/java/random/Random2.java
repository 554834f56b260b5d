/*
 * Base for int random sources: subclasses supply nextBits, nextInt and nextIntUntil, and
 * nextInt(from, until) builds a bounded value from them. Default forwards every call, the bounded
 * one included, to the shared instance returned by getDefaultImpl.
 */
package random;

import b9.g_2;

import java.io.Serializable;

public abstract class Random2 {

	public int nextInt(int from, int until) {
		int offset;
		d_2.b(from, until);
		int range = until - from;
		// from = Integer.MIN_VALUE with until = 0 wraps range to Integer.MIN_VALUE, which still
		// stands for 2^31 values.
		if (range > 0 || range == Integer.MIN_VALUE) {
			// (-range) & range keeps the lowest set bit, so it equals range only for a power of
			// two such as 8, or for Integer.MIN_VALUE.
			if (((-range) & range) == range) {
				offset = nextBits(d_2.c(range));
			} else {
				int bits;
				// bits lies in [0, 2^31); the check wraps negative only when bits falls in the
				// last incomplete block of size range, and those draws are retried so each offset
				// is equally likely.
				do {
					bits = nextInt() >>> 1;
					offset = bits % range;
				} while (bits - offset + (range - 1) < 0);
			}
			return from + offset;
		}
		// Range does not fit in an int: draw until the value lies within [from, until)
		int candidate;
		boolean inRange;
		do {
			candidate = nextInt();
			inRange = from <= candidate && candidate < until;
		} while (!inRange);
		return candidate;
	}

	public abstract int nextBits(int bitCount);

	public abstract int nextInt();

	public abstract int nextIntUntil(int until);

	public static final class Default extends Random2 implements Serializable {
		private Default() {}

		public Default(g_2 marker) {
			this();
		}

		@Override
		public int nextBits(int bitCount) {
			return Random2.getDefaultImpl().nextBits(bitCount);
		}

		@Override
		public int nextInt() {
			return Random2.getDefaultImpl().nextInt();
		}

		@Override
		public int nextIntUntil(int until) {
			return Random2.getDefaultImpl().nextIntUntil(until);
		}

		@Override
		public int nextInt(int from, int until) {
			return Random2.getDefaultImpl().nextInt(from, until);
		}
	}

	public static final Default Default = new Default(null);
	private static final Random2 defaultImpl = v8.b_2.a.b();

	public static final Random2 getDefaultImpl() {
		return defaultImpl;
	}
}
