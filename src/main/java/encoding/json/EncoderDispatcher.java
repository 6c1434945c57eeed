package encoding.json;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import proto.ProtoEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Object encoder whose behaviour depends on its type: type 1 writes a map entry's key and value,
 * every other type fails because no encoder was found for the object.
 */
public final class EncoderDispatcher implements ObjectEncoder {

   /**
    * Selects which encoding this instance performs.
    */
   public final int type;

   public EncoderDispatcher(int encoderType) {
      this.type = encoderType;
   }

   @Override
   public void encode(Object o, Object dataEncoder) throws IOException {
      // Case 0 and default behave the same. Only type 1 encodes anything.
      switch (this.type) {
         case 0:
            ObjectEncoderContext encoder = (ObjectEncoderContext) dataEncoder;
            // If o is null, getClass throws NullPointerException before the EncodingException is
            // built.
            throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
         case 1:
            ObjectEncoderContext mapEncoder = (ObjectEncoderContext) dataEncoder;
            // For type 1, o must be a Map.Entry, otherwise a ClassCastException is thrown. The key
            // is written before the value.
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            mapEncoder.add(ProtoEncoderContext.MAP_KEY_DESC, key);
            mapEncoder.add(ProtoEncoderContext.MAP_VALUE_DESC, entry.getValue());
            return;
         default:
            ObjectEncoderContext jsonEncoder = (ObjectEncoderContext) dataEncoder;
            throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
      }
   }
}
