/*
 * Wraps one JSON scalar held as a Boolean, Number or String, with each constructor rejecting null.
 * The accessors convert between forms: getAsString renders numbers and booleans as text,
 * getAsNumber wraps strings in i_2, and getAsBigInteger goes through either. equals and hashCode
 * compare numbers by value rather than by boxed type, using isIntegral to choose between long,
 * BigInteger, BigDecimal or double comparison.
 */
package json;

import K5.d_2;
import K5.i_2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
  public final Serializable value;

  public JsonPrimitive(Boolean value) {
    Objects.requireNonNull(value);
    this.value = value;
  }

  public JsonPrimitive(Number value) {
    Objects.requireNonNull(value);
    this.value = value;
  }

  public JsonPrimitive(String value) {
    Objects.requireNonNull(value);
    this.value = value;
  }

  /**
   * True only for BigInteger, Long, Integer, Short and Byte values; Float, Double, BigDecimal,
   * strings and booleans all give false.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    boolean integral;
    if (primitive.value instanceof Number) {
      Number number = (Number)primitive.value;
      if (number instanceof BigInteger
         || number instanceof Long
         || number instanceof Integer
         || number instanceof Short
         || number instanceof Byte) {
         integral = true;
         return integral;
      }
    }

    integral = false;
    return integral;
  }

  /**
   * BigInteger values are returned as is, other integral values widen through long, and anything
   * else is parsed by new BigInteger from its text after d_2.d is applied to it.
   */
  public final BigInteger getAsBigInteger() {
    Serializable value = this.value;
    BigInteger integer;
    if (value instanceof BigInteger) {
      integer = (BigInteger)value;
    } else if (isIntegral(this)) {
      integer = BigInteger.valueOf(this.getAsNumber().longValue());
    } else {
      String text = this.getAsString();
      d_2.d(text);
      integer = new BigInteger(text);
    }

    return integer;
  }

  /**
   * A Boolean value reaches the exception, so calling this on a boolean primitive fails.
   */
  public final Number getAsNumber() {
    Serializable value = this.value;
    Number number;
    if (value instanceof Number) {
      number = (Number)value;
      return number;
    } else if (value instanceof String) {
      String text = (String)value;
      i_2 parsed = new i_2(text);
      number = (Number)parsed;
      return number;
    } else {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
  }

  /**
   * Numbers go through getAsNumber().toString(), e.g. Integer 5 gives "5"; a Boolean gives "true"
   * or "false".
   */
  public final String getAsString() {
    Serializable value = this.value;
    String text;
    if (value instanceof String) {
      text = (String)value;
    } else if (value instanceof Number) {
      text = this.getAsNumber().toString();
    } else {
      if (!(value instanceof Boolean)) {
         throw new AssertionError("Unexpected value type: " + value.getClass());
      }

      text = ((Boolean)value).toString();
    }

    return text;
  }

  /**
   * Only an object of exactly this class can match. Integer 5 equals Long 5 via longs, and Integer
   * 1 equals Double 1.0 via doubles, but the string "1" never equals the number 1 because mixed
   * kinds fall to plain equals.
   */
  @Override
  public final boolean equals(Object o) {
    boolean result = false;
    if (this == o) {
      result = true;
      return result;
    } else if (o != null) {
      Class otherClass = o.getClass();
      if (JsonPrimitive.class == otherClass) {
         JsonPrimitive other = (JsonPrimitive)o;
         Serializable value = this.value;
         Serializable otherValue = other.value;
         if (value == null) {
            if (otherValue == null) {
               result = true;
            }

            return result;
         } else if (isIntegral(this) && isIntegral(other)) {
            if (value instanceof BigInteger || otherValue instanceof BigInteger) {
               result = this.getAsBigInteger().equals(other.getAsBigInteger());
               return result;
            } else {
               if (this.getAsNumber().longValue() == other.getAsNumber().longValue()) {
                  result = true;
               }

               return result;
            }
         } else if (value instanceof Number && otherValue instanceof Number) {
            // Two BigDecimals compare with compareTo, so scale is ignored: 1.0 and 1.00 are equal.
            if (value instanceof BigDecimal && otherValue instanceof BigDecimal) {
               BigDecimal decimal;
               if (value instanceof BigDecimal) {
                  decimal = (BigDecimal)value;
               } else {
                  decimal = d_2.j(this.getAsString());
               }

               BigDecimal otherDecimal;
               if (otherValue instanceof BigDecimal) {
                  otherDecimal = (BigDecimal)otherValue;
               } else {
                  otherDecimal = d_2.j(other.getAsString());
               }

               if (decimal.compareTo(otherDecimal) == 0) {
                  result = true;
               }

               return result;
            } else {
               double doubleValue;
               if (value instanceof Number) {
                  doubleValue = this.getAsNumber().doubleValue();
               } else {
                  doubleValue = Double.parseDouble(this.getAsString());
               }

               double otherDoubleValue;
               if (otherValue instanceof Number) {
                  otherDoubleValue = other.getAsNumber().doubleValue();
               } else {
                  otherDoubleValue = Double.parseDouble(other.getAsString());
               }

               // two NaN values count as equal
               if (doubleValue != otherDoubleValue && (!Double.isNaN(doubleValue) || !Double.isNaN(otherDoubleValue))) {
                  return result;
               } else {
                  result = true;
                  return result;
               }
            }
         } else {
            result = value.equals(otherValue);
            return result;
         }
      } else {
         return result;
      }
   } else {
      return result;
   }
  }

  /**
   * Integral values hash their long value, other numbers hash their double bits, and strings and
   * booleans use their own hashCode.
   */
  @Override
  public final int hashCode() {
    Serializable value = this.value;
    // A null value hashes to 31.
    byte nullHash = 31;
    if (value == null) {
      return nullHash;
    } else {
      long bits;
      if (isIntegral(this)) {
         bits = this.getAsNumber().longValue();
      } else {
         if (!(value instanceof Number)) {
            return value.hashCode();
         }

         bits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
      }

      // Folds 64 bits into an int by xoring the high half into the low half, e.g. Long 5 gives 5 ^
      // 0 = 5.
      return (int)(bits ^ bits >>> 32);
   }
  }
}
