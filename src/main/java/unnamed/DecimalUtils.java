/*
 * Performs decimal arithmetic, half-up rounding, number formatting and small random-number helpers
 * on top of BigDecimal. Double inputs become BigDecimal through Double.toString, so each operand
 * is the double's shortest decimal form rather than its exact binary value, while String inputs
 * are parsed as written. Every method that takes a scale rejects a negative one before parsing
 * anything, then rounds half-up. Results come back as double, String or BigDecimal depending on
 * the method, and the double-returning ones lose any precision beyond a double.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 基于 BigDecimal 的数值计算与格式化工具
 */
public class DecimalUtils {

	 //默认除法运算精度
	 private static final int DEFAULT_SCALE =10;

	 /**
	  * 相乘并保留几位小数
	  * @param scale 保留多少位小数
	  */
	public static double multiplyAndRound(double v1,double v2,int scale){
		// Double.toString turns 0.1 into "0.1"; building from the double itself would carry its
		// full binary expansion.
		BigDecimal b1 = new BigDecimal(Double.toString(v1)) ;
		BigDecimal b2 = new BigDecimal(Double.toString(v2)) ;

		// The product is turned back into a double before rounding, so roundDouble rounds that
		// double's decimal string; 2.675 times 1 at scale 2 gives 2.68.
		double result = b1.multiply(b2).doubleValue();
		return roundDouble(result,scale);
	}

	public static String formatDouble(double d) {
		// Delegates to formatWithPattern, so both share one decoded pattern.
		return formatWithPattern(d);
	}

	/**
	 * double 浮点小数四舍五入
	 * @param scale 精确的位数
	 */
	public static double roundDouble(double v, int scale) {
		// A negative scale is rejected before any BigDecimal is built.
		if (scale < 0) {
			throw new IllegalArgumentException(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}


		BigDecimal b = new BigDecimal(Double.toString(v));
		// Rounding the decimal string instead of the binary value makes 1.005 at scale 2 become
		// 1.01.
		return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 加法 String 返回 BigDecimal
	 */
	public static BigDecimal addToBigDecimal(String v1, String v2) {
		// Parsed exactly with no rounding; the sum's scale is the larger operand scale, so "1.5"
		// plus "2.25" is 3.75, and non-numeric text throws NumberFormatException.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.add(b2);
	}

	/**
	 * 减法 String 返回 BigDecimal
	 */
	public static BigDecimal subtractToBigDecimal(String v1, String v2) {
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// Scale follows the larger operand, so "5" minus "0.75" is 4.25.
		return b1.subtract(b2);
	}

	/**
	 * 乘法 String 返回 BigDecimal
	 */
	public static BigDecimal multiplyToBigDecimal(String v1, String v2) {
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// The product's scale is the sum of both scales, so "1.5" times "2.25" is 3.375.
		return b1.multiply(b2);
	}

	/**
	 * 除法 double，使用默认精度
	 */
	public static double divideDouble(double v1, double v2) {
		return divideDoubleScaled(v1, v2, DEFAULT_SCALE);
	}

	public static String divideStringDefault(String v1, String v2) {
		return divideString(v1, v2, DEFAULT_SCALE);
	}


	public static String addAndFormat(final String v1, final String v2) {
		BigDecimal bigDecimal = new BigDecimal(v1);
		BigDecimal bigDecimal2 = new BigDecimal(v2);
		DecimalFormat df = new DecimalFormat(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The exact sum is converted to double before formatting, so digits beyond double
		// precision can be lost.
		return df.format(bigDecimal.add(bigDecimal2).doubleValue());
	}



	public static BigDecimal remainderBigDecimal(BigDecimal v1, BigDecimal v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// The rounding mode 4 is BigDecimal.ROUND_HALF_UP; the remainder takes the dividend's
		// sign, so -7 and 3 at scale 2 give -1.00, and a zero divisor throws ArithmeticException.
		return v1.remainder(v2).setScale(scale,4);
	}

	/**
	 * 余数
	 */
	public static String remainderString(String v1, String v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		BigDecimal b1 = new BigDecimal(v1) ;
		BigDecimal b2 = new BigDecimal(v2) ;
		// For example "10.5" and "3" at scale 1 give "1.5".
		return b1.remainder(b2).setScale(scale,4).toString();
	}

	public static String divideString(String v1, String v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		BigDecimal b1 = new BigDecimal(v1) ;
		BigDecimal b2 = new BigDecimal(v2) ;
		// Giving a scale lets non-terminating quotients round instead of throwing; "2" divided by
		// "3" at scale 4 is "0.6667", while a zero divisor still throws ArithmeticException.
		return b1.divide(b2,scale, RoundingMode.HALF_UP).toString();
	}

	public static String multiplyString(String v1,String v2,int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		BigDecimal b1 = new BigDecimal(v1) ;
		BigDecimal b2 = new BigDecimal(v2) ;
		// "1.25" times "1.1" is 1.375, which rounds half-up at scale 2 to "1.38".
		return b1.multiply(b2).setScale(scale,4).toString();
	}

	public static String addString(String v1,String v2,int scale) throws IllegalAccessException {
		if (scale < 0) {
			// Here a negative scale raises the checked IllegalAccessException, which callers must
			// declare or catch.
			throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// "0.125" plus "0" at scale 2 rounds half-up to "0.13".
		return b1.add(b2).setScale(scale,4).toString();
	}

	public static String subtractString(String v1,String v2, int scale) throws IllegalAccessException {
		if (scale < 0) {
			throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		BigDecimal b1 = new BigDecimal(v1) ;
		BigDecimal b2 = new BigDecimal(v2) ;
		return b1.subtract(b2).setScale(scale,4).toString();
	}

	public static String setScaleString(String v,int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		BigDecimal b1 = new BigDecimal(v);
		// setScale also pads, so "2" at scale 2 becomes "2.00".
		return b1.setScale(scale,4).toString();
	}


	/**
	 * 加法 double
	 */
	public static double addDouble(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Going through decimal strings makes 0.1 plus 0.2 exactly 0.3 rather than
		// 0.30000000000000004.
		return b1.add(b2).doubleValue();
	}

	/**
	 * 减法 double
	 */
	public static double subtractDouble(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 乘法 double
	 */
	public static double multiplyDouble(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * double 除法
	 *
	 * @param scale 精度
	 */
	public static double divideDoubleScaled(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// For example 1 and 3 at scale 2 give 0.33; a zero v2 throws ArithmeticException.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}


	public static int randomUpTo(int end){
		// Bounds are inclusive, so the result lies from 0 to end.
		return randomBetween(0 , end);
	}


	public static int randomBetween(int start , int end){
		if(end == start){
			return end ;
		}
		// Math.random is in [0,1), so scaling by the width end-start+1 and truncating gives start
		// through end inclusive; for 1 to 6, 0.99 gives 6.94, truncated to 6.
		return (int)(Math.random() * (end - start + 1) + start);
	}

	public static String formatWithPattern(double d) {
		DecimalFormat df = new DecimalFormat(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		// DecimalFormat rounds HALF_EVEN by default, unlike the half-up methods above.
		return df.format(d);

	}


	public static String formatString(String s) {
		try {
			DecimalFormat df = new DecimalFormat(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			return df.format(Double.parseDouble(s));
		} catch (NumberFormatException e) {
			// Text that is not a number is returned unchanged instead of failing.
			return s;
		}
	}


	public static boolean isGreaterThan(String a ,String b){
		BigDecimal b1 = new BigDecimal(a) ;
		BigDecimal b2 = new BigDecimal(b) ;
		// compareTo ignores scale, so "1.0" against "1" counts as equal and gives false.
		int result = b1.compareTo(b2) ;
		return result > 0 ;
	}


	/**
	 * 计数显示：10000 及以上按万为单位保留一位小数并追加后缀
	 */
	public static String formatCount(final long count){
		// Zero and negative counts all map to one fixed decoded string.
		if(count <= 0){
			return StringDecoder.decode(new byte[]{}, new byte[]{}) ;

		}else if (count < 10000) {
			return String.valueOf(count);
		}else{
			// For example 123456 gives 12.3456, which rounds to 12.3 and is printed as "12.3"
			// before the suffix; exactly 100000 prints as "10.0".
			double fCount = count / 10000.0 ;
			BigDecimal b = new BigDecimal(fCount).setScale(1, BigDecimal.ROUND_HALF_UP);
			fCount = b.doubleValue() ;
			return fCount + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}

}
