/*
 * Renders a protobuf-style message as indented text by reflection. printToString writes a header
 * line, then printFields finds the message's zero-argument get methods and sorts their names. For
 * each getter it works out the field's output name and whether the field is set, then hands the
 * value to printField. printField expands lists and maps into repeated entries, quotes and escapes
 * strings and bytes, and recurses into nested messages with two more spaces of indent. Unknown
 * fields are appended last through the message's unknownFields.
 */
package app.protocol.message;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class TextFormat {
    /**
     * Inserts an underscore before each upper-case letter and lowercases that letter, so fooBarBaz
     * becomes foo_bar_baz; every caller lowercases the first letter beforehand, so no leading
     * underscore appears.
     */
    private static final String toUnderscoreCase(String in) {
        StringBuilder stringbuilder = new StringBuilder();
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            if (Character.isUpperCase(c)) {
                stringbuilder.append("_");
            }
            stringbuilder.append(Character.toLowerCase(c));
        }

        return stringbuilder.toString();
    }

    static String printToString(ProtoMessage protobuf, String s) {
        StringBuilder stringbuilder = new StringBuilder();
        // The header gets no trailing newline because each field printed by printField begins with
        // its own newline.
        stringbuilder.append("# ").append(s);
        printFields(protobuf, stringbuilder, 0);
        return stringbuilder.toString();
    }

    static final void printField(StringBuilder stringbuilder, int i, String s, Object obj) {
        // Each list element is printed under the same field name at the same indent, so a list of
        // two values gives two name lines.
        if (obj instanceof List) {
            for (Iterator iterator = ((List) obj).iterator(); iterator.hasNext(); printField(stringbuilder, i, s, iterator.next())) {
            }
        } else if (obj instanceof Map) {
            // Map entries are passed on one by one and reach the Map.Entry branch below, which
            // prints a block holding key and value fields.
            Iterator iterator1 = ((Map) obj).entrySet().iterator();
            while (iterator1.hasNext()) {
                printField(stringbuilder, i, s, (Map.Entry) iterator1.next());
            }
        } else {
            stringbuilder.append('\n');
            for (int j = 0; j < i; j++) {
                stringbuilder.append(' ');
            }

            stringbuilder.append(s);
            if (obj instanceof String) {
                // Strings are first turned into UTF-8 bytes, so they share the escaping used for
                // ByteString values.
                stringbuilder.append(": \"")
                        .append(TextEscaper.escape(ByteString.copyFromUtf8((String) obj)))
                        .append('"');
            } else if (obj instanceof ByteString) {
                stringbuilder.append(": \"")
                        .append(TextEscaper.escape((ByteString) obj))
                        .append('"');
            } else if (obj instanceof Tail) {
                stringbuilder.append(" {");
                // Nested messages print their fields at indent i + 2 and close with a brace back
                // at indent i.
                printFields((Tail) obj, stringbuilder, i + 2);
                stringbuilder.append("\n");
                for (int k = 0; k < i; k++) {
                    stringbuilder.append(' ');
                }

                stringbuilder.append("}");
            } else if (obj instanceof Map.Entry) {
                stringbuilder.append(" {");
                Map.Entry entry = (Map.Entry) obj;
                printField(stringbuilder, i + 2, "key", entry.getKey());
                printField(stringbuilder, i + 2, "value", entry.getValue());
                stringbuilder.append("\n");
                for (int l = 0; l < i; l++) {
                    stringbuilder.append(' ');
                }

                stringbuilder.append("}");
            } else {
                // Any other value, such as a number, boolean or enum, is printed in its toString
                // form.
                stringbuilder.append(": ").append(obj.toString());
            }
        }
    }

    private static void printFields(ProtoMessage protobuf, StringBuilder stringbuilder, int i) {
        // hashmap holds only zero-argument methods and hashmap1 holds every declared method by
        // name; the TreeSet keeps getter names sorted, which makes the output order alphabetical
        // by getter.
        Map hashmap = new HashMap();
        Map hashmap1 = new HashMap();
        TreeSet treeset = new TreeSet();
        Method amethod[] = protobuf.getClass().getDeclaredMethods();
        int j = amethod.length;
        for (int k = 0; k < j; k++) {
            Method method2 = amethod[k];
            hashmap1.put(method2.getName(), method2);
            if (method2.getParameterTypes().length == 0) {
                hashmap.put(method2.getName(), method2);
                if (method2.getName().startsWith("get")) {
                    treeset.add(method2.getName());
                }
            }
        }

        for (Iterator iterator = treeset.iterator(); iterator.hasNext(); ) {
            String s1 = (String) iterator.next();
            String s = s1.replaceFirst("get", "");
            boolean flag = true;
            // Repeated fields: getTagsList gives the name TagsList, which becomes tags once the
            // List suffix is dropped and the first letter lowered; OrBuilderList getters and a
            // bare getList are excluded.
            if (s.endsWith("List") && !s.endsWith("OrBuilderList") && !s.equals("List")) {
                String s3 = String.valueOf(s.substring(0, 1).toLowerCase());
                String s4 = String.valueOf(s.substring(1, -4 + s.length()));
                String s2 = s4.length() != 0 ? s3.concat(s4) : new String(s3);
                Method method = (Method) hashmap.get(s1);
                // Only a getter returning exactly List counts here; otherwise the name falls
                // through to the checks below.
                if (method != null && method.getReturnType().equals(List.class)) {
                    printField(stringbuilder, i, toUnderscoreCase(s2), Tail.invokeGetter(method, protobuf));
                    continue;
                }
            }
            // Map fields work the same way, so getLabelsMap prints as labels, but only when the
            // getter returns Map, is public and carries no Deprecated annotation.
            if (s.endsWith("Map") && !s.equals("Map")) {
                String s5 = String.valueOf(s.substring(0, 1).toLowerCase());
                String s6 = String.valueOf(s.substring(1, -3 + s.length()));
                String s12 = s6.length() != 0 ? s5.concat(s6) : new String(s5);
                Method method = (Method) hashmap.get(s1);
                if (method != null && method.getReturnType().equals(Map.class)
                        && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    printField(stringbuilder, i, toUnderscoreCase(s12), Tail.invokeGetter(method, protobuf));
                    continue;
                }
            }
            String s7 = String.valueOf(s);
            // Names with no set method of any parameter count are skipped entirely.
            if (hashmap1.get(s7.length() != 0 ? "set".concat(s7) : new String("set")) == null) {
                continue;
            }
            // getNameBytes is skipped when getName also exists, so a string field is printed once
            // and not again as bytes.
            if (s.endsWith("Bytes")) {
                String s13 = String.valueOf(s.substring(0, s.length() - 5));
                if (hashmap.containsKey(s13.length() != 0 ? "get".concat(s13) : new String("get"))) {
                    continue;
                }
            }
            String s8 = String.valueOf(s.substring(0, 1).toLowerCase());
            String s9 = String.valueOf(s.substring(1));
            String s14 = s9.length() != 0 ? s8.concat(s9) : new String(s8);
            String s10 = String.valueOf(s);
            Method method = (Method) hashmap.get(s10.length() != 0 ? "get".concat(s10) : new String("get"));
            String s11 = String.valueOf(s);
            Method method1 = (Method) hashmap.get(s11.length() != 0 ? "has".concat(s11) : new String("has"));
            if (method != null) {
                Object obj = Tail.invokeGetter(method, protobuf);
                if (method1 == null) {
                    // Without a has-method, a field holding its default value is left out
                    boolean flag1;
                    if (obj instanceof Boolean) {
                        flag1 = !((Boolean) obj).booleanValue();
                    } else if (obj instanceof Integer) {
                        flag1 = ((Integer) obj).intValue() == 0;
                    } else if (obj instanceof Float) {
                        flag1 = ((Float) obj).floatValue() == 0.0F;
                    } else if (obj instanceof Double) {
                        flag1 = ((Double) obj).doubleValue() == 0.0D;
                    } else if (obj instanceof String) {
                        flag1 = obj.equals("");
                    } else if (obj instanceof ByteString) {
                        flag1 = obj.equals(ByteString.EMPTY);
                    } else if (obj instanceof ProtoMessage) {
                        // A nested message counts as default only when it is the very instance
                        // returned by getDefaultInstance, compared by identity.
                        flag1 = obj == ((ProtoMessage) obj).getDefaultInstance();
                    } else if (obj instanceof Enum) {
                        // Enums count as default at ordinal 0; types not listed here, such as
                        // Long, are printed whatever their value.
                        flag1 = ((Enum) obj).ordinal() == 0;
                    } else {
                        flag1 = false;
                    }
                    if (flag1) {
                        flag = false;
                    }
                } else {
                    // With a has-method, its answer alone decides whether the field prints, even
                    // when the value equals a default.
                    flag = (Boolean) Tail.invokeGetter(method1, protobuf);
                }
                if (flag) {
                    printField(stringbuilder, i, toUnderscoreCase(s14), obj);
                }
            }
        }

        if (protobuf instanceof Tail.ExtendableMessage) {
            Iterator iterator2 = ((Tail.ExtendableMessage) protobuf).extensions.iterator();
            if (iterator2.hasNext()) {
                ((Map.Entry) iterator2.next()).getKey();
                throw new NoSuchMethodError();
            }
        }
        // Unknown fields are handed to appendTo at the current indent, after all named fields.
        UnknownFieldSet2 unknownfieldset = ((Tail) protobuf).unknownFields;
        if (unknownfieldset != null) {
            unknownfieldset.appendTo(stringbuilder, i);
        }
    }
}
