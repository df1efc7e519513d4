/*
 * Holds an immutable choice of whether BigDecimal number parsing is exact, with shared exact and
 * non-exact instances, the non-exact one being the default.
 */
package numberconfig;

import java.io.Serializable;

public class NumberParseConfig implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final NumberParseConfig NON_EXACT_INSTANCE
	        = new NumberParseConfig(false);
	private static final NumberParseConfig EXACT_INSTANCE
	        = new NumberParseConfig(true);

	/**
	 * Points at the same object as NON_EXACT_INSTANCE, so it compares equal to it by reference.
	 */
	public static final NumberParseConfig DEFAULT_INSTANCE
	  = NON_EXACT_INSTANCE;

    final private boolean _cfgBigDecimalExact;


	/********************************************************
	 * construction
	 ********************************************************
	 */

	public NumberParseConfig(boolean bigDecimalExact) {
		_cfgBigDecimalExact = bigDecimalExact;
	}

	/**
	 * The no-argument form delegates with false, matching DEFAULT_INSTANCE.
	 */
	protected NumberParseConfig() { this(false); }



}
