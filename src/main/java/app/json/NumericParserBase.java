/*
 * Abstract base extending f_2 that holds shared constants: empty byte and int arrays, and the int
 * and long limits in both BigInteger and BigDecimal form; it also keeps a codec field of type h_2
 * for subclasses.
 */
package app.json;

import com.fasterxml.jackson.core.f_2;
import com.fasterxml.jackson.core.h_2;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class NumericParserBase extends f_2 {

    protected final static byte[] EMPTY_BYTES = new byte[0];
    protected final static int[] EMPTY_INTS = new int[0];

    protected final static BigInteger MIN_INT_BIG = BigInteger.valueOf(Integer.MIN_VALUE);
    protected final static BigInteger MAX_INT_BIG = BigInteger.valueOf(Integer.MAX_VALUE);

    protected final static BigInteger MIN_LONG_BIG = BigInteger.valueOf(Long.MIN_VALUE);
    protected final static BigInteger MAX_LONG_BIG = BigInteger.valueOf(Long.MAX_VALUE);

    /**
     * The decimal limits are built from the BigInteger ones, so both forms hold exactly the same
     * values.
     */
    protected final static BigDecimal MIN_LONG_DECIMAL = new BigDecimal(MIN_LONG_BIG);
    protected final static BigDecimal MAX_LONG_DECIMAL = new BigDecimal(MAX_LONG_BIG);

    protected final static BigDecimal MIN_INT_DECIMAL = new BigDecimal(MIN_INT_BIG);
    protected final static BigDecimal MAX_INT_DECIMAL = new BigDecimal(MAX_INT_BIG);

    protected h_2 codec;

    protected NumericParserBase() {}
}
