/*
 * Returns the Random held by implStorage on each getImpl call, first passing it to k_2.d with the
 * text "implStorage.get()".
 */
package random;

import b9.k_2;

import java.util.Random;

public final class PlatformThreadLocalRandom extends PlatformRandom {

	private final ImplStorage implStorage = new ImplStorage();

	@Override
	public Random getImpl() {
		Object obj = this.implStorage.get();
		k_2.d(obj, "implStorage.get()");
		return (Random) obj;
	}
}
