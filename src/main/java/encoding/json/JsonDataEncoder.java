/*
 * Serializes objects to JSON through an Android JsonWriter. encodeValue chooses the form by type
 * in a fixed order: null, number, array, collection, String-keyed map, exact-class object encoder,
 * exact-class value encoder, enum, then the fallback. Registered encoders call the add methods
 * back on this same instance, so nested values recurse through encodeValue and encodeField into
 * one writer. Object encoders and the fallback run between beginObject and endObject; value
 * encoders write one bare value.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Writes objects as JSON, using the registered object and value encoders. */
public final class JsonDataEncoder implements ObjectEncoderContext, ValueEncoderContext {
   /**
    * Looked up by the object's exact runtime class, so a subclass does not match an encoder
    * registered for its parent.
    */
   public final Map objectEncoders;
   public final Map valueEncoders;
   /**
    * Used for any object no earlier branch of encodeValue handles; an EncoderDispatcher whose type
    * is not 1 throws EncodingException naming the object's class.
    */
   public final ObjectEncoder fallbackEncoder;
   /**
    * When true, a null field is left out entirely, name included; when false, it is written as
    * name: null.
    */
   public final boolean ignoreNullValues;
   public final JsonWriter writer;
   public final boolean open = true;

   public JsonDataEncoder(
         Writer writer,
         HashMap objectEncoders,
         HashMap valueEncoders,
         EncoderDispatcher fallbackEncoder,
         boolean ignoreNullValues) {
      this.writer = new JsonWriter(writer);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNullValues = ignoreNullValues;
   }

   @Override
   public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException
          {
      // Goes through encodeField, so a null value follows ignoreNullValues and a non-null one gets
      // the full dispatch of encodeValue.
      encodeField(obj, fieldDescriptor.name);
      return this;
   }

   @Override
   public ValueEncoderContext add(String str) throws IOException

   {
      // Writes a bare value with no name, for use where a whole value is expected, such as inside
      // a ValueEncoder.
      checkOpen();
      writer.value(str);
      return this;
   }

   @Override
   public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException

   {
      // The primitive field overloads always write both name and value, because a primitive cannot
      // be null and ignoreNullValues does not apply.
      String name = fieldDescriptor.name;
      checkOpen();
      writer.name(name);
      checkOpen();
      writer.value(value);
      return this;
   }

   @Override
   public ValueEncoderContext add(boolean z) throws IOException

   {
      checkOpen();
      writer.value(z);
      return this;
   }

   @Override
   public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException

   {
      String name = fieldDescriptor.name;
      checkOpen();
      writer.name(name);
      checkOpen();
      writer.value(value);
      return this;
   }

   @Override
   public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException

   {
      String name = fieldDescriptor.name;
      checkOpen();
      writer.name(name);
      checkOpen();
      writer.value(value);
      return this;
   }

   @Override
   public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException

   {
      String name = fieldDescriptor.name;
      checkOpen();
      writer.name(name);
      checkOpen();
      writer.value(value);
      return this;
   }

   public final JsonDataEncoder encodeValue(Object obj) throws IOException

   {
      // Nulls reach here as array or collection elements or as the top-level object; encodeField
      // writes null fields itself.
      if (obj == null) {
         writer.nullValue();
         return this;
      }
      if (obj instanceof Number) {
         writer.value((Number) obj);
         return this;
      }
      if (obj.getClass().isArray()) {
         if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            checkOpen();
            // A byte array becomes one Base64 string, not a number array; flag 2 is NO_WRAP, so
            // there are no line breaks, e.g. bytes 1,2,3 give "AQID".
            writer.value(Base64.encodeToString(bytes, 2));
            return this;
         }
         // Primitive arrays write their elements directly. Number[] is tested before the generic
         // Object[] branch, and both recurse, so each element, including nulls and nested arrays,
         // gets the full dispatch.
         writer.beginArray();
         if (obj instanceof int[]) {
            for (int value : (int[]) obj) {
               writer.value(value);
            }
         } else if (obj instanceof long[]) {
            for (long value : (long[]) obj) {
               checkOpen();
               writer.value(value);
            }
         } else if (obj instanceof double[]) {
            for (double value : (double[]) obj) {
               writer.value(value);
            }
         } else if (obj instanceof boolean[]) {
            for (boolean value : (boolean[]) obj) {
               writer.value(value);
            }
         } else if (obj instanceof Number[]) {
            for (Number number : (Number[]) obj) {
               encodeValue(number);
            }
         } else {
            for (Object element : (Object[]) obj) {
               encodeValue(element);
            }
         }
         writer.endArray();
         return this;
      }
      if (obj instanceof Collection) {
         Collection collection = (Collection) obj;
         writer.beginArray();
         Iterator it = collection.iterator();
         while (it.hasNext()) {
            encodeValue(it.next());
         }
         writer.endArray();
         return this;
      }
      if (obj instanceof Map) {
         Map map = (Map) obj;
         writer.beginObject();
         // Each entry becomes a field named by its key, with its value passed through encodeField
         // and therefore through the ignoreNullValues rule.
         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            try {
               encodeField(entry.getValue(), (String) key);
            } catch (ClassCastException e) {
               // A key that is not a String fails the cast above and is reported with the key and
               // its class.
               throw new EncodingException(
                     String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()),
                     e);
            }
         }
         writer.endObject();
         return this;
      }
      // Object encoders are tried before value encoders, and both before the enum branch, so a
      // registration overrides the built-in enum form.
      Class<?> cls = obj.getClass();
      Object registeredObjectEncoder = this.objectEncoders.get(cls);
      if (registeredObjectEncoder != null) {
         writer.beginObject();
         ObjectEncoder objectEncoder = (ObjectEncoder) registeredObjectEncoder;
         objectEncoder.encode(obj, this);
         writer.endObject();
         return this;
      }
      Class<?> valueClass = obj.getClass();
      Object registeredValueEncoder = this.valueEncoders.get(valueClass);
      if (registeredValueEncoder != null) {
         ((ValueEncoder) registeredValueEncoder).encode(obj, this);
         return this;
      }
      if (obj instanceof Enum) {
         if (obj instanceof ProtoEnum) {
            // Enums implementing ProtoEnum are written as their number; others as their constant
            // name, e.g. a constant RED becomes "RED".
            int number = ((ProtoEnum) obj).getNumber();
            checkOpen();
            writer.value(number);
         } else {
            String name = ((Enum<?>) obj).name();
            checkOpen();
            writer.value(name);
         }
         return this;
      }
      writer.beginObject();
      fallbackEncoder.encode(obj, this);
      writer.endObject();
      return this;
   }

   public final JsonDataEncoder encodeField(Object obj, String str) throws IOException

   {
      // A null value writes nothing here; the name is only written once the value is known to be
      // non-null.
      if (ignoreNullValues) {
         if (obj != null) {
            checkOpen();
            writer.name(str);
            encodeValue(obj);
         }
         return this;
      }
      checkOpen();
      writer.name(str);
      if (obj == null) {
         writer.nullValue();
      } else {
         encodeValue(obj);
      }
      return this;
   }

   public final void checkOpen() {
      if (!open) {
         throw new IllegalStateException(
                 "Parent context used since this context was created. Cannot use this context anymore.");
      }
   }
}
