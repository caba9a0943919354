/*
 * Describes a JavaBean to builder tools and the Introspector. It supplies the superclass's
 * BeanInfo for merging, icons at two sizes, and 38 bound property descriptors, one of which gets a
 * custom property editor. The bean class and the editor class are resolved by name on first use
 * and kept in two static fields, so every later call reuses them. All names, display names and
 * class names pass through decode before use.
 */
package com.pridarel.j2textprinter;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so every BeanInfo query not overridden here returns the base class's
 * null or default answer, and the Introspector fills those parts in by reflection.
 */
public class J2TextPrinterBeanInfo extends SimpleBeanInfo {

    /**
     * Lazily filled cache of the bean class, shared by getAdditionalBeanInfo and every descriptor
     * built in getPropertyDescriptors. The field is neither synchronized nor volatile, so
     * concurrent first calls may each resolve the class and each store it.
     */
    static Class beanClass;
    /**
     * Lazily filled cache of the editor class given to the last property descriptor. It is
     * separate from beanClass, so the two are resolved independently.
     */
    static Class editorClass;

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError. That is an Error, so it
     * passes through the catch (Exception) in getPropertyDescriptors and the
     * IntrospectionException catch in getAdditionalBeanInfo, and it reaches the caller instead of
     * becoming a null result. Class.forName(String) resolves through the loader that defined this
     * class.
     */
    static Class classForName(String theClassName) {
        try {
            return Class.forName(theClassName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Returns a one-element array holding the Introspector's BeanInfo for the bean's direct
     * superclass. The Introspector merges that inherited information with what this class reports,
     * and the explicit answers given here take precedence.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        try {
            BeanInfo[] bis;
            String className;
            Class type;
            BeanInfo info;

            bis = new BeanInfo[1];

            // The class name is decoded on every call, but it is only used when beanClass has not
            // been cached yet.
            className = decode("");
            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(className);
                beanClass = type;
            }

            // getBeanInfo on the superclass runs its own introspection, which may recurse through
            // that class's BeanInfo, if any.
            info = Introspector.getBeanInfo(type.getSuperclass());

            bis[0] = info;

            return bis;
        } catch (IntrospectionException ex) {
            // Rethrown as an unchecked Error, so the caller gets no null array and introspection
            // of the bean stops.
            throw new Error(ex.toString());
        }
    }

    /**
     * The colour and mono kinds of one size share a single image resource, so a tool asking for
     * either 16x16 kind gets the same picture. loadImage, inherited from SimpleBeanInfo, resolves
     * the name as a resource relative to this class and yields null if it cannot be read.
     */
    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:
                return loadImage(decode(""));
            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:
                return loadImage(decode(""));
        }

        // Any other iconKind value falls through the switch to null, meaning no icon of that kind.
        return null;
    }

    /**
     * Builds 38 descriptors with the same four steps each: decode a property name, make sure
     * beanClass is loaded, construct the descriptor against it, then set a decoded display name
     * and mark it bound. Any Exception during this, including an IntrospectionException when a
     * name has no matching accessor, makes the whole method return null. Errors from classForName
     * are not caught and propagate.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd1;
            PropertyDescriptor pd2;
            PropertyDescriptor pd3;
            PropertyDescriptor pd4;
            PropertyDescriptor pd5;
            PropertyDescriptor pd6;
            PropertyDescriptor pd7;
            PropertyDescriptor pd8;
            PropertyDescriptor pd9;
            PropertyDescriptor pd10;
            PropertyDescriptor pd11;
            PropertyDescriptor pd12;
            PropertyDescriptor pd13;
            PropertyDescriptor pd14;
            PropertyDescriptor pd15;
            PropertyDescriptor pd16;
            PropertyDescriptor pd17;
            PropertyDescriptor pd18;
            PropertyDescriptor pd19;
            PropertyDescriptor pd20;
            PropertyDescriptor pd21;
            PropertyDescriptor pd22;
            PropertyDescriptor pd23;
            PropertyDescriptor pd24;
            PropertyDescriptor pd25;
            PropertyDescriptor pd26;
            PropertyDescriptor pd27;
            PropertyDescriptor pd28;
            PropertyDescriptor pd29;
            PropertyDescriptor pd30;
            PropertyDescriptor pd31;
            PropertyDescriptor pd32;
            PropertyDescriptor pd33;
            PropertyDescriptor pd34;
            PropertyDescriptor pd35;
            PropertyDescriptor pd36;
            PropertyDescriptor pd37;
            PropertyDescriptor pd38;
            String name;
            Class type;

            // Each descriptor reuses the two locals name and type. The order of assignments
            // matters, because name is overwritten for the display name right after construction.
            name = decode("");

            // This null check repeats before every descriptor. Only the first pass with an empty
            // cache resolves the class; every later check takes the cached branch and skips its
            // decode call.
            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            // The two-argument PropertyDescriptor constructor looks up accessors on type from the
            // capitalised name, using is or get for reading and set for writing. It throws
            // IntrospectionException if they are not found, which here ends in a null return.
            pd1 = new PropertyDescriptor(name, type);

            name = decode("");
            pd1.setDisplayName(name);
            // A bound property tells tools that the bean fires a PropertyChangeEvent when this
            // value changes. Only the flag is declared here; the firing itself must happen in the
            // bean.
            pd1.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            // From the second descriptor onward the pattern is identical to the first. Only the
            // decoded strings differ, and they pick which accessor pair and label each descriptor
            // gets.
            pd2 = new PropertyDescriptor(name, type);

            name = decode("");
            pd2.setDisplayName(name);
            pd2.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd3 = new PropertyDescriptor(name, type);

            name = decode("");
            pd3.setDisplayName(name);
            pd3.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd4 = new PropertyDescriptor(name, type);

            name = decode("");
            pd4.setDisplayName(name);
            pd4.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd5 = new PropertyDescriptor(name, type);

            name = decode("");
            pd5.setDisplayName(name);
            pd5.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd6 = new PropertyDescriptor(name, type);

            name = decode("");
            pd6.setDisplayName(name);
            pd6.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd7 = new PropertyDescriptor(name, type);

            name = decode("");
            pd7.setDisplayName(name);
            pd7.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd8 = new PropertyDescriptor(name, type);

            name = decode("");
            pd8.setDisplayName(name);
            pd8.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd9 = new PropertyDescriptor(name, type);

            name = decode("");
            pd9.setDisplayName(name);
            pd9.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd10 = new PropertyDescriptor(name, type);

            name = decode("");
            pd10.setDisplayName(name);
            pd10.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd11 = new PropertyDescriptor(name, type);

            name = decode("");
            pd11.setDisplayName(name);
            pd11.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd12 = new PropertyDescriptor(name, type);

            name = decode("");
            pd12.setDisplayName(name);
            pd12.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd13 = new PropertyDescriptor(name, type);

            name = decode("");
            pd13.setDisplayName(name);
            pd13.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd14 = new PropertyDescriptor(name, type);

            name = decode("");
            pd14.setDisplayName(name);
            pd14.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd15 = new PropertyDescriptor(name, type);

            name = decode("");
            pd15.setDisplayName(name);
            pd15.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd16 = new PropertyDescriptor(name, type);

            name = decode("");
            pd16.setDisplayName(name);
            pd16.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd17 = new PropertyDescriptor(name, type);

            name = decode("");
            pd17.setDisplayName(name);
            pd17.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd18 = new PropertyDescriptor(name, type);

            name = decode("");
            pd18.setDisplayName(name);
            pd18.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd19 = new PropertyDescriptor(name, type);

            name = decode("");
            pd19.setDisplayName(name);
            pd19.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            // Descriptors twenty onward follow the same steps. A failure in any one of them
            // discards all 38, not just that property.
            pd20 = new PropertyDescriptor(name, type);

            name = decode("");
            pd20.setDisplayName(name);
            pd20.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd21 = new PropertyDescriptor(name, type);

            name = decode("");
            pd21.setDisplayName(name);
            pd21.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd22 = new PropertyDescriptor(name, type);

            name = decode("");
            pd22.setDisplayName(name);
            pd22.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd23 = new PropertyDescriptor(name, type);

            name = decode("");
            pd23.setDisplayName(name);
            pd23.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd24 = new PropertyDescriptor(name, type);

            name = decode("");
            pd24.setDisplayName(name);
            pd24.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd25 = new PropertyDescriptor(name, type);

            name = decode("");
            pd25.setDisplayName(name);
            pd25.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd26 = new PropertyDescriptor(name, type);

            name = decode("");
            pd26.setDisplayName(name);
            pd26.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd27 = new PropertyDescriptor(name, type);

            name = decode("");
            pd27.setDisplayName(name);
            pd27.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd28 = new PropertyDescriptor(name, type);

            name = decode("");
            pd28.setDisplayName(name);
            pd28.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd29 = new PropertyDescriptor(name, type);

            name = decode("");
            pd29.setDisplayName(name);
            pd29.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd30 = new PropertyDescriptor(name, type);

            name = decode("");
            pd30.setDisplayName(name);
            pd30.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd31 = new PropertyDescriptor(name, type);

            name = decode("");
            pd31.setDisplayName(name);
            pd31.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd32 = new PropertyDescriptor(name, type);

            name = decode("");
            pd32.setDisplayName(name);
            pd32.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd33 = new PropertyDescriptor(name, type);

            name = decode("");
            pd33.setDisplayName(name);
            pd33.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd34 = new PropertyDescriptor(name, type);

            name = decode("");
            pd34.setDisplayName(name);
            pd34.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd35 = new PropertyDescriptor(name, type);

            name = decode("");
            pd35.setDisplayName(name);
            pd35.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd36 = new PropertyDescriptor(name, type);

            name = decode("");
            pd36.setDisplayName(name);
            pd36.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            pd37 = new PropertyDescriptor(name, type);

            name = decode("");
            pd37.setDisplayName(name);
            pd37.setBound(true);

            name = decode("");

            if (beanClass != null) {
                type = beanClass;
            } else {
                type = classForName(decode(""));
                beanClass = type;
            }

            // The last descriptor is built like the others, but it then also receives a property
            // editor class.
            pd38 = new PropertyDescriptor(name, type);

            name = decode("");
            pd38.setDisplayName(name);
            pd38.setBound(true);
            // Reuses type for the editor class. By this point the bean class is no longer needed,
            // because all 38 descriptors have already captured it.
            if (editorClass != null) type = editorClass;
            else {
                type = classForName(decode(""));
                editorClass = type;
            }
            // setPropertyEditorClass records the class so that tools create that editor for this
            // property instead of one chosen by property type.
            pd38.setPropertyEditorClass(type);


            // The array order is not the creation order. pd15 sits after pd19 at index 18, and
            // pd28 sits after pd32 at index 31, so these two properties appear later in the
            // returned array than their construction order suggests. Tools that list properties in
            // array order see this sequence. All 38 descriptors still appear exactly once.
            return new PropertyDescriptor[] { pd1, pd2, pd3, pd4, pd5, pd6, pd7, pd8, pd9, pd10, pd11, pd12, pd13, pd14, pd16, pd17, pd18, pd19, pd15, pd20, pd21, pd22, pd23, pd24, pd25, pd26, pd27, pd29, pd30, pd31, pd32, pd28, pd33, pd34, pd35, pd36, pd37, pd38 };
        } catch (Exception ex) {
            // A null return tells the Introspector to discover properties itself by reflection, so
            // a single bad name switches the whole class from these descriptors to automatic
            // analysis.
            return null;
        }
    }

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String str) {
        // Works on a character copy, so the output always has the same length as the input.
        char[] map = str.toCharArray();
        for (int i=0; i<map.length; i++) {
            // Each character is XORed with a key picked by its index mod 5. For example, index 7
            // gives 7 % 5 = 2 and the key 0x67, and index 10 gives 0 and the key 0x1a. Because XOR
            // undoes itself, applying this method twice returns the original text, so one routine
            // serves for masking and unmasking.
            map[i] = (char)(map[i] ^ ((i % 5==0)?(0x1a): (i % 5==1)?(0x47): (i % 5==2)?(0x67): (i % 5==3)?(0x19): (0x25) ));
        }
        // Builds a new String from the transformed characters; the argument string itself is not
        // changed.
        return new String(map);
    }

}
