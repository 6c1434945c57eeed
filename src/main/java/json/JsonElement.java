/*
 * Base of the JSON tree nodes; toString serializes any node to text by passing a b_2 writer over a
 * StringWriter to Q_2.d.
 */
package json;

import L5.Q_2;
import P5.b_2;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
   @Override
   public final String toString() {
      try {
         StringWriter writer = new StringWriter();
         b_2 jsonWriter = new b_2(writer);
         jsonWriter.H = 1;
         Q_2.d(jsonWriter, this);
         return writer.toString();
      } catch (IOException e) {
         // Writing into a StringWriter is not expected to fail, so an IOException is rethrown as
         // an AssertionError.
         throw new AssertionError(e);
      }
   }
}
