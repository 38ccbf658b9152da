/*
 * Converts values to and from JSON in one of two modes that share three Object fields, whose names
 * fit only kind 1. In kind 0 the fields hold the Gson instance, the delegate adapter and the
 * declared type. In kind 1 they hold three HashMaps that the constructor fills once from the
 * enum's fields. Kind 0 always reads through the delegate, but when writing it may swap in the
 * adapter for the value's runtime class. Kind 1 reads by serialized name, falls back to toString,
 * and writes the serialized name.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.util.HashMap;

// Kind 0 picks an adapter for the runtime type; kind 1 maps enum constants to and from names.
public final class EnumTypeAdapter extends JsonAdapter {
    public final int kind;
    public final Object nameToConstant;
    public final Object stringToConstant;
    public final Object constantToName;

    public EnumTypeAdapter(Gson gson, JsonAdapter delegate, Type type) {
        this.kind = 0;
        this.nameToConstant = gson;
        this.stringToConstant = delegate;
        this.constantToName = type;
    }

    // Constructor for case 1:
    public EnumTypeAdapter(Class clazz) {
        this.kind = 1;
        this.nameToConstant = new HashMap();
        this.stringToConstant = new HashMap();
        this.constantToName = new HashMap();
        try {
            // Each field that FieldsAction yields is read statically and cast to Enum, so a field
            // holding anything else would throw ClassCastException here.
            for (Field field : (Field[]) AccessController.doPrivileged(new FieldsAction(clazz))) {
                Enum constant = (Enum) field.get(null);
                String name = constant.name();
                String toStr = constant.toString();
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                // A SerializedName value replaces name() for both reading and writing, while its
                // alternates are accepted only on read; entries go in field order, so when two
                // constants share a string the later field wins.
                if (annotation != null) {
                    name = annotation.value();
                    String[] alternatives = annotation.alternate();
                    for (String alternative : alternatives) {
                        ((HashMap) this.nameToConstant).put(alternative, constant);
                    }
                }
                ((HashMap) this.nameToConstant).put(name, constant);
                // The toString form is kept only as a read fallback and is never written.
                HashMap stringMap = (HashMap) this.stringToConstant;
                stringMap.put(toStr, constant);
                HashMap nameMap = (HashMap) this.constantToName;
                nameMap.put(constant, name);
            }
        } catch (IllegalAccessException e) {
            // A failure of reflective access is treated as impossible, so it surfaces as an
            // AssertionError and not as a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        switch (this.kind) {
            case 0:
                return ((JsonAdapter) this.stringToConstant).read(jsonReader);
            default:
                Enum constant = null;
                // 9 is the token for a JSON null
                if (jsonReader.peek() != 9) {
                    String next = jsonReader.nextString();
                    // Serialized names and alternates come first; a string that matches neither
                    // map yields null and raises no error.
                    Enum byName = (Enum) ((HashMap) this.nameToConstant).get(next);
                    constant = byName;
                    if (byName == null) {
                        constant = (Enum) ((HashMap) this.stringToConstant).get(next);
                    }
                } else {
                    jsonReader.nextNull();
                }
                return constant;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        switch (this.kind) {
            case 0:
                Type declaredType = (Type) this.constantToName;
                Type type = declaredType;
                // The runtime class is considered only when the declared type is a plain Class or
                // a type variable; parameterized or array types keep the declared adapter, and so
                // do null values.
                if (obj != null && ((declaredType instanceof Class) || (declaredType instanceof TypeVariable))) {
                    type = obj.getClass();
                }
                JsonAdapter jsonAdapter = (JsonAdapter) this.stringToConstant;
                if (type != declaredType) {
                    TypeToken typeTokenGet = TypeToken.get(type);
                    Gson gson = (Gson) this.nameToConstant;
                    JsonAdapter runtimeAdapter = gson.getAdapter(typeTokenGet);
                    // A reflective runtime adapter is used only if the declared adapter, once
                    // nested TypeAdapterBase wrappers are unwrapped, is reflective too, so an
                    // adapter registered for the declared type still wins. For example, a Dog
                    // written under a declared Animal that has its own adapter uses the Animal
                    // adapter; if Animal is only reflective, the Dog adapter runs and writes Dog's
                    // extra fields.
                    if (runtimeAdapter instanceof ReflectiveAdapter) {
                        JsonAdapter delegate = jsonAdapter;
                        while (delegate instanceof TypeAdapterBase) {
                            JsonAdapter inner = ((TypeAdapterBase) delegate).getDelegate();
                            // Stops when a wrapper returns itself as its delegate; without this
                            // check the loop would never end.
                            if (inner == delegate) {
                                break;
                            }
                            delegate = inner;
                        }
                        if (delegate instanceof ReflectiveAdapter) {
                            jsonAdapter = runtimeAdapter;
                        }
                    } else {
                        jsonAdapter = runtimeAdapter;
                    }
                }
                jsonAdapter.write(jsonWriter, obj);
                break;
            default:
                Enum value = (Enum) obj;
                // Writes the stored serialized name, or a JSON null for a null constant.
                jsonWriter.value(value == null ? null : (String) ((HashMap) this.constantToName).get(value));
                break;
        }
    }
}
