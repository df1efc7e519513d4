/*
 * Returns the value of a shared, optionally set BooleanSupplier, or that of the given default when
 * none is set; an exception from either one is rethrown through RxJava's Exceptions.propagate.
 */
package util.rx;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;

import java.util.Objects;

public final class BooleanSupplierChecker {
	private static volatile @Nullable BooleanSupplier checker;

	public static boolean getBooleanOrDefault(@NonNull BooleanSupplier defaultChecker) {
		Objects.requireNonNull(defaultChecker, "defaultChecker == null");

		// Reading the volatile field once keeps the null check and the call on the same supplier.
		BooleanSupplier checker = BooleanSupplierChecker.checker;
		try {
			if (checker == null) return defaultChecker.getAsBoolean();
			return checker.getAsBoolean();
		} catch (Exception e) {
			throw Exceptions.propagate(e);
		}
	}
}
